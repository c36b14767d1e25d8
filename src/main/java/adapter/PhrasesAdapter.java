package adapter;

import android.content.Context;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;

/** The phrases of one group; each meaning is followed by the group's name. */
public class PhrasesAdapter extends WordAdapter {

    private String groupName;

    public PhrasesAdapter(List items, Context context) {
        super(items, context);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    protected String meaning(ListItem item) {
        return groupName == null ? item.HindiWord : item.HindiWord + "  (" + groupName + ")";
    }
}
