package com.NorriRen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app on the stand-in server and prints what its first screen shows (README: start). */
public class Launch extends AppTestBase {

    @Test
    public void launch() {
        print(start().getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views and everything under them are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Prints each visible text with its view class, walking the tree depth first.
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
