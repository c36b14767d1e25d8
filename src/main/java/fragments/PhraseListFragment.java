/*
 * Lists every text of kind "sentence", in id order, through WordAdapter.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import adapter.WordAdapter;
import database.FavoriteWordsDatabase;

/** The sentences list, each with its Urdu meaning. */
public class PhraseListFragment extends ListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation runs the query again, first building the database from its asset if
        // this install has none yet.
        setListAdapter(new WordAdapter(new FavoriteWordsDatabase(requireContext()).getTexts("sentence"), requireContext()));
    }
}
