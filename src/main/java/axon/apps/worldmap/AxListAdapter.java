/*
 * Feeds a list of AxListItems to a ListView, one row per item. Rows are inflated from
 * ax_list_layout, and their two text views are cached in a ViewHolder kept in the view's tag, so a
 * recycled row skips the findViewById lookups. The constructor stores the list reference it is
 * given, and count, item and row text all read that list at call time.
 */
package axon.apps.worldmap;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AxListAdapter extends BaseAdapter {

    private List<AxListItems> AxItemsList;
    private LayoutInflater mInflater;

    public AxListAdapter(Activity mainList, List<AxListItems> _AxItemsList){
        mInflater = (LayoutInflater) mainList.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AxItemsList = _AxItemsList;
    }

    @Override
    public int getCount() {
        return AxItemsList.size();
    }

    @Override
    public AxListItems getItem(int position) {
        return AxItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the row came through
        // this branch earlier and already carries its holder.
        if (convertView == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.ax_list_layout, parent, false);

            holder.itemString = (TextView) v.findViewById(R.id.item_string);
            holder.itemDescription = (TextView) v.findViewById(R.id.itemDescription);
            holder.itemPosition = position;
            v.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        AxListItems axListItem = AxItemsList.get(position);
        holder.itemString.setText(axListItem.getItemString());
        holder.itemDescription.setText(axListItem.getItemDescription());
        return v;
    }
}
