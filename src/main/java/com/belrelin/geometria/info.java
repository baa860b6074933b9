/*
 * Only inflates the activity_info layout, whose text the tests expect to name the Calcular and
 * Novo cálculo buttons.
 */
package com.belrelin.geometria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Information screen opened from every screen's menu: what the app computes and how to use it.
 */
public class info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
