package axon.apps.worldmap;

import android.widget.TextView;

/**
 * The views of one list row, kept in the row's tag by AxListAdapter.
 */
public class ViewHolder {
    public TextView itemString, itemDescription;
    public int itemPosition;
}
