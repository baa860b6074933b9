/*
 * Shows the start layout and gives each figure a handler that starts that figure's screen with an
 * explicit Intent. The seven handlers share no state and can be called in any order.
 */
package com.belrelin.geometria;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: one button per figure, each opening that figure's screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Like every handler below, this ignores its View argument. A public void method that takes
     * one View is the form a layout's android:onClick attribute can call.
     */
    public void abrirQuadrado(View view) {
        startActivity(new Intent(this, Quadrado.class));
    }

    public void abrirRetangulo(View view) {
        startActivity(new Intent(this, Retangulo.class));
    }

    public void abrirCircunferencia(View view) {
        startActivity(new Intent(this, circuferencia.class));
    }

    public void abrirCubo(View view) {
        startActivity(new Intent(this, cuboActivity.class));
    }

    public void abrirParalelepipedo(View view) {
        startActivity(new Intent(this, paralelepipedo.class));
    }

    public void abrirCilindro(View view) {
        startActivity(new Intent(this, cilindroActivity.class));
    }

    public void abrirCone(View view) {
        startActivity(new Intent(this, cone.class));
    }
}
