// Stand-in for the ad library's (com.hh.mysticmsgslib) exit screen: shows no ad and answers 100 (exit).
package com.hh.mysticmsgslib.azsdzjty;

import android.app.Activity;
import android.os.Bundle;

public class GerYungAy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(100);
        finish();
    }
}
