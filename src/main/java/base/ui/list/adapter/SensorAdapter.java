/*
 * Shows each string in Android's built-in one-line list row; the array given is the adapter's
 * whole data.
 */
package base.ui.list.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The rows of the sensitivity list, one text each. */
public class SensorAdapter extends ArrayAdapter<String> {
    public SensorAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
