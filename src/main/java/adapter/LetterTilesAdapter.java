/*
 * Shows one editable tile per letter of a word, where an empty string marks a blank. Each tile's
 * text watcher hands a typed letter to answer, which records it by tile position. Once there is a
 * record for every blank, the tiles are read back into a word and compared with the target, and
 * the result is counted on the MissingWordActivity set as listener.
 */
package adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.ui.MissingWordActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The letter tiles of the missing-word game. An empty tile is a blank the player types into; once
 * every blank holds a letter, the answer is scored into the game's counters, once per question.
 */
public class LetterTilesAdapter extends RecyclerView.Adapter<LetterTilesAdapter.TileHolder> {

    /** The game screen that keeps the score. */
    public interface LetterTileListener {
    }

    /**
     * These are parallel lists: answerLetters.get(k) is the letter typed into the tile at position
     * answerPositions.get(k), and a position appears at most once.
     */
    public List<String> answerLetters = new ArrayList<>();
    public List<Integer> answerPositions = new ArrayList<>();
    private List<String> letters = new ArrayList<>();
    private String word = "";
    private Context context;
    private LetterTileListener listener;
    /**
     * True only while onBindViewHolder writes a tile, so the watcher ignores that write.
     */
    private boolean binding;

    public LetterTilesAdapter(Context context) {
        this.context = context;
    }

    public void setListener(LetterTileListener listener) {
        this.listener = listener;
    }

    public void setData(Context context, List letters, String word) {
        this.context = context;
        this.letters = letters;
        this.word = word;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TileHolder holder = new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_letter_tile, parent, false));
        holder.tile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a tile records nothing, so its earlier letter stays recorded.
                if (!binding && s.length() > 0) {
                    answer(holder.getBindingAdapterPosition(), s.toString());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        binding = true;
        String letter = letters.get(position);
        holder.tile.setText(letter);
        // Only blanks accept typing.
        holder.tile.setEnabled(letter.isEmpty());
        binding = false;
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    private void answer(int position, String letter) {
        // Retyping a blank overwrites its earlier letter instead of adding a second entry.
        int index = answerPositions.indexOf(position);
        if (index >= 0) {
            answerLetters.set(index, letter);
        } else {
            answerPositions.add(position);
            answerLetters.add(letter);
        }
        // Waits for one record per blank. With letters ["c","","t"] there is one blank, so the
        // first letter typed into tile 1 completes the word.
        if (answerPositions.size() < Collections.frequency(letters, "")) {
            return;
        }
        StringBuilder answer = new StringBuilder();
        // Blanks take the typed letter and other tiles their own, so "c" + "a" + "t" gives "cat",
        // which is matched against word ignoring case.
        for (int i = 0; i < letters.size(); i++) {
            int answered = answerPositions.indexOf(i);
            answer.append(answered >= 0 ? answerLetters.get(answered) : letters.get(i));
        }
        // The listener must be the MissingWordActivity itself, set through setListener before the
        // last blank is filled.
        MissingWordActivity game = (MissingWordActivity) listener;
        // Scores only while attended is 1 and then sets it to 0, so further edits to the same
        // tiles change neither count.
        if (game.attended == 1) {
            boolean right = answer.toString().equalsIgnoreCase(word);
            if (right) {
                game.rightCount++;
            } else {
                game.wrongCount++;
            }
            game.attended = 0;
            Toast.makeText(context, right ? "Right answer" : "Wrong answer : " + word, Toast.LENGTH_SHORT).show();
        }
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final EditText tile;

        TileHolder(View view) {
            super(view);
            tile = view.findViewById(R.id.tileLetter);
        }
    }
}
