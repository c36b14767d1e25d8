/*
 * Backs a ListView with ListItem rows, each drawn as a platform two-line row. The second line
 * comes from meaning, which subclasses such as PhrasesAdapter override to add text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;

/** ListView rows of an English word or line over its Urdu meaning. */
public class WordAdapter extends BaseAdapter {

    private final List<ListItem> items;
    private final Context context;

    public WordAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row the ListView hands back while scrolling and inflates a new one only when
        // there is none; both lines are rewritten each time.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ListItem item = items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.EnglishWord);
        ((TextView) row.findViewById(android.R.id.text2)).setText(meaning(item));
        return row;
    }

    /**
     * Supplies the second line; the base version returns the meaning unchanged.
     */
    protected String meaning(ListItem item) {
        return item.HindiWord;
    }
}
