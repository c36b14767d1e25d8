/*
 * Ends the in-app review flow started from the main activity: it stores zero as the rate counter
 * and shows a thank-you toast, without checking whether the review task succeeded.
 */
package com.ac.englishtourdutraslator.ui;

import android.widget.Toast;

import com.ac.englishtourdutraslator.customads.UtilSharePref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ReviewCompleteListener implements OnCompleteListener {

    final UrduMainActivity_New activity;

    ReviewCompleteListener(UrduMainActivity_New activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {

        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, 0);


        Toast.makeText(activity, "Thank you for sharing your helpful thoughts.\uD83D\uDE0A", Toast.LENGTH_SHORT).show();
    }

}
