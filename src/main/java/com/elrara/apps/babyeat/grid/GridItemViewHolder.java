/*
 * Cached cell views, stored in a cell's tag so that rebinding skips findViewById.
 */
package com.elrara.apps.babyeat.grid;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GridItemViewHolder {
    RelativeLayout container;
    TextView titleView;
    TextView clickCountView;
    ImageView imageView;
    TextView deletedView;
}
