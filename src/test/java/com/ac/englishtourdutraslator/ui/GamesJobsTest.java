/*
 * Plays the missing-word game and the word quiz through to their result screen and checks the
 * scores passed on. It then checks the result screen's totals, its play-again target and score
 * sharing. The game tests read package-visible activity fields such as currentWord, questionNumber
 * and the counters. Answers are made right or wrong at fixed questions, so the expected counts
 * follow from the loop. The looper is idled briefly wherever the screen posts work after a click.
 */
package com.ac.englishtourdutraslator.ui;

import static com.ac.englishtourdutraslator.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.UrduTranslatorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    /** Types a letter into every blank tile: the word's own letters, or 'q' to answer wrong. */
    private static void fillBlanks(MissingWordActivity game, boolean right) {
        // Idles 100 ms so the tiles for the current word are laid out first. Exactly min(2,
        // length) tiles must be blank: a three-letter word such as sun gets 2 blanks, and a
        // one-letter word gets 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView tiles = game.findViewById(R.id.rv_char_game);
        assertEquals(game.currentWord.length(), tiles.getAdapter().getItemCount());
        int blanks = 0;
        // Tile children are indexed like the word's letters, so child i is compared with
        // charAt(i). Tiles that are already filled must show that letter.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            EditText tile = tiles.getChildAt(i).findViewById(R.id.tileLetter);
            if (tile.getText().length() == 0) {
                blanks++;
                tile.setText(right ? String.valueOf(game.currentWord.charAt(i)) : "q");
            } else {
                assertEquals(String.valueOf(game.currentWord.charAt(i)), tile.getText().toString());
            }
        }
        assertEquals(Math.min(2, game.currentWord.length()), blanks);
    }

    @Test
    public void missingWordGameScoresEachAnswerAndEndsOnTheResultScreen() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        main.findViewById(R.id.cardMissingWord).performClick();
        MissingWordActivity game = start(MissingWordActivity.class, started(main, MissingWordActivity.class));
        Set<String> words = new HashSet<>();
        // The first next tap starts question 1; after that, each tap submits the filled answer and
        // moves on.
        game.findViewById(R.id.bt_next).performClick();
        assertEquals(1, game.questionNumber);
        for (int question = 1; question <= 10; question++) {
            words.add(game.currentWord);
            assertEquals(game.currentWord.length(), game.shuffledIndices.size());
            // Only question 4 is answered wrong, which gives 9 right and 1 wrong after ten
            // questions.
            fillBlanks(game, question != 4);
            // attended stays 0 while no question is skipped; the skip test shows it rising to 1.
            assertEquals(0, game.attended);
            game.findViewById(R.id.bt_next).performClick();
        }
        assertEquals(9, game.rightCount);
        assertEquals(1, game.wrongCount);
        // More than one distinct word across ten questions shows that the game moves on to new
        // words.
        assertTrue(words.size() > 1);
        Intent result = next(game);
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // The counts are passed to the result screen as strings in the rightAns and wrongAns
        // extras.
        assertEquals("9", result.getStringExtra("rightAns"));
        assertEquals("1", result.getStringExtra("wrongAns"));
    }

    @Test
    public void missingWordHintResetSpeakAndSkip() {
        // Built with a controller so the test can pause and resume the screen later.
        ActivityController<MissingWordActivity> screen = Robolectric.buildActivity(MissingWordActivity.class).setup();
        MissingWordActivity game = screen.get();
        game.findViewById(R.id.iv_want_hint).performClick();
        TextView hint = game.findViewById(R.id.tv_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(game.currentItem.HindiWord, hint.getText().toString());
        // Wrong letters go in first, then reset, then the right letters. fillBlanks finding the
        // same number of blanks again shows that reset cleared the typed tiles.
        fillBlanks(game, false);
        game.findViewById(R.id.iv_reset).performClick();
        fillBlanks(game, true);
        // Pause and resume must leave the speech engine running, because speak is used after
        // resume.
        screen.pause().resume();
        game.findViewById(R.id.iv_speak).performClick();
        assertEquals(game.currentWord, shadowOf(game.tts).getLastSpokenText());
        assertFalse(shadowOf(game.tts).isShutdown());
        // Skip records one skip, moves to question 2, raises attended to 1 and stores the new
        // item's meaning as hintWord.
        game.findViewById(R.id.iv_skip).performClick();
        assertEquals(1, game.skipCount);
        assertEquals(2, game.questionNumber);
        assertEquals(1, game.attended);
        assertEquals(game.currentItem.HindiWord, game.hintWord);
    }

    @Test
    public void wordQuizScoresRightWrongAndSkippedAnswers() {
        UrduMainActivity_New main = start(UrduMainActivity_New.class);
        main.findViewById(R.id.cardGames).performClick();
        QuizActivity quiz = start(QuizActivity.class, started(main, QuizActivity.class));
        int[] options = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
        // Question 10 is skipped. Elsewhere the inner loop taps the option equal to the meaning,
        // except at question 5, where it taps the first option that differs. That gives 8 right, 1
        // wrong and 1 skipped.
        for (int question = 1; question <= 10; question++) {
            // The counter text is n / 10, with spaces around the slash.
            assertEquals(question + " / 10", ((TextView) quiz.findViewById(R.id.quizCounter)).getText().toString());
            if (question == 10) {
                quiz.findViewById(R.id.quizSkip).performClick();
                break;
            }
            String meaning = quiz.currentItem.HindiWord;
            for (int id : options) {
                Button option = quiz.findViewById(id);
                if (meaning.equals(option.getText().toString()) == (question != 5)) {
                    option.performClick();
                    break;
                }
            }
        }
        Intent result = next(quiz);
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("8", result.getStringExtra("rightAns"));
        assertEquals("1", result.getStringExtra("wrongAns"));
        assertEquals("1", result.getStringExtra("skipQus"));
    }

    private static QuizResultActivity result() {
        // Fixed counts of 7 right, 3 wrong and 0 skipped, for which the result screen is expected
        // to show 70|100 and a total of 10.
        Intent counts = new Intent(RuntimeEnvironment.getApplication(), QuizResultActivity.class)
                .putExtra("rightAns", "7").putExtra("wrongAns", "3").putExtra("skipQus", "0");
        return start(QuizResultActivity.class, counts);
    }

    @Test
    public void quizResultShowsTotalsAndPlaysAgain() {
        QuizResultActivity result = result();
        assertEquals("70|100", ((TextView) result.findViewById(R.id.tv_total_que)).getText().toString());
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_total_right)).getText().toString());
        result.findViewById(R.id.tv_play_again).performClick();
        assertEquals(QuizActivity.class.getName(), next(result).getComponent().getClassName());

        // quizLaunchMode is static app state: 1 sends play-again to the main screen and 0 sends it
        // to the quiz. The finally block restores 0 so later tests start from the default.
        UrduTranslatorApp.quizLaunchMode = 1;
        try {
            QuizResultActivity fromMain = result();
            fromMain.findViewById(R.id.tv_play_again).performClick();
            assertEquals(UrduMainActivity_New.class.getName(), next(fromMain).getComponent().getClassName());
        } finally {
            UrduTranslatorApp.quizLaunchMode = 0;
        }
    }

    @Test
    public void shareScoreSharesTheCardImageOrOpensSettingsWithoutPermission() throws Exception {
        QuizResultActivity denied = result();
        // Without READ_MEDIA_IMAGES the share button opens the app details settings instead of
        // sharing.
        denied.findViewById(R.id.tv_share_score).performClick();
        // Idles 200 ms because the share work runs after the click returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Once the permission is granted, the card is shared as an image through a chooser. The
        // stream Uri must use the app's file provider authority and be readable, and read() >= 0
        // means it holds at least one byte.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        QuizResultActivity granted = result();
        granted.findViewById(R.id.tv_share_score).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent share = chosen(granted);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ac.englishtourdutraslator.fileprovider", image.getAuthority());
        assertTrue(granted.getContentResolver().openInputStream(image).read() >= 0);
        // The score layout stays visible after sharing.
        assertEquals(View.VISIBLE, granted.findViewById(R.id.sharescorell).getVisibility());
    }
}
