/*
 * Caches a row's three child views so that recycled rows skip findViewById.
 */
package com.elrara.apps.babyeat.doublelist;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder 
{
    TextView titleView;
    ImageView coverView;
    TextView clickCountView;
}
