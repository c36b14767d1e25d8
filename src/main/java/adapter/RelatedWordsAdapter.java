/*
 * Binds each ListItem to a platform two-line row, with the English word on the first line and the
 * meaning on the second. Both lines are centred, and each card is stretched to the full size of
 * the list.
 */
package adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.model.ListItem;

import java.util.List;

/** One full-width card per word, with its meaning, for the swiping learn screen. */
public class RelatedWordsAdapter extends RecyclerView.Adapter<RelatedWordsAdapter.WordHolder> {

    /**
     * Expected to hold ListItem objects, although the constructor takes a raw List.
     */
    private final List<ListItem> words;

    public RelatedWordsAdapter(List words) {
        this.words = words;
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // Replaces the inflated params with match-parent in both directions, so a card fills the
        // whole list area and one word shows at a time.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new WordHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull WordHolder holder, int position) {
        holder.word.setText(words.get(position).EnglishWord);
        holder.meaning.setText(words.get(position).HindiWord);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class WordHolder extends RecyclerView.ViewHolder {
        final TextView word, meaning;

        WordHolder(View card) {
            super(card);
            word = card.findViewById(android.R.id.text1);
            meaning = card.findViewById(android.R.id.text2);
            // Centred once per holder, so rebinding keeps the alignment.
            word.setGravity(Gravity.CENTER);
            meaning.setGravity(Gravity.CENTER);
        }
    }
}
