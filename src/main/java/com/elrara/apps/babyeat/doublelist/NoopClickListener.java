/*
 * Click handler that does nothing; the status container uses it so taps on it are absorbed.
 */
package com.elrara.apps.babyeat.doublelist;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
