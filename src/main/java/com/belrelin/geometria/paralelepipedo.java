/*
 * Computes the total surface area, volume and liquid capacity of a rectangular box from three side
 * lengths typed into fields A, B and L, all in the unit picked by the cm, dm or m radio buttons.
 * calcular checks that every field holds a number, computes the results, rounds them and writes
 * one line each to three result views, moving to a larger unit label once a value passes fixed
 * thresholds. An interstitial ad is requested in onCreate, and each press of calcular first shows
 * it if ready or requests another. novocalculo empties the inputs and results, and the options
 * menu opens the info activity.
 */
package com.belrelin.geometria;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class paralelepipedo extends AppCompatActivity {

    /**
     * Created and first loaded in onCreate, then shown or reloaded by displayInterstitial;
     * adRequest is built once and reused for every later load.
     */
    private InterstitialAd propag;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paralelepipedo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.ico);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);



        propag = new InterstitialAd(this);
        propag.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        // The first ad request goes out here, so an ad may be ready by the first calculation; the
        // listener is attached after the load is started.
        propag.loadAd(adRequest);

        propag.setAdListener(new AdListener()
                             {
                                 @Override
                                 public void onAdLoaded() {

                                 }

                             }
        );
    }

    /**
     * Shows the ad only when it has finished loading; otherwise nothing is shown and a new load is
     * requested.
     */
    public void displayInterstitial() {
        if (propag.isLoaded()) {
            propag.show();
        }
        // This is a second check rather than an else, so it reads the ad state after any show
        // call; whenever no ad is ready it issues a new request with the shared adRequest.
        if (!propag.isLoaded()) {
            propag.loadAd(adRequest);
        }
    }



    /**
     * Reads the three inputs, validates them, and fills resultado1 (area), resultado2 (volume) and
     * resultado3 (capacity). Nothing is returned; errors are reported only as a toast.
     */
    public void calcular (View view){

        // The ad step runs before any validation, so a press with empty fields still shows or
        // reloads an ad.
        displayInterstitial();


        EditText A = (EditText) findViewById(R.id.A);
        String campA = A.getText().toString();

        EditText B = (EditText) findViewById(R.id.B);
        String campB = B.getText().toString();

        EditText L = (EditText) findViewById(R.id.L);
        String campL = L.getText().toString();

        RadioButton cm = (RadioButton)findViewById(R.id.bCM);
        RadioButton dm = (RadioButton)findViewById(R.id.bDM);
        RadioButton m  = (RadioButton)findViewById(R.id.bM);

        // Labels and the error text come from string resources on each press, so the result lines
        // follow the device language.
        String pree = getResources().getString(R.string.preencha_todos_os_campos);
        String nareatotal = getResources().getString(R.string.area_total);
        String nvolume = getResources().getString(R.string.volume);
        String ncapacidade = getResources().getString(R.string.capacidade);
        String nLitros = getResources().getString(R.string.litros);
        String nDLitros = getResources().getString(R.string.dlitros);
        String nHLitros = getResources().getString(R.string.hlitros);
        String nKLitros = getResources().getString(R.string.klitros);




        // Fields are checked in the order A, B, L; the first empty one shows the toast and stops,
        // so the result views keep whatever they showed before.
        if (TextUtils.isEmpty(campA)){
            Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
        } else
        {
            if (TextUtils.isEmpty(campB)){
                Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
            } else
            {
                if (TextUtils.isEmpty(campL)){
                    Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
                } else
                {


                    // The texts checked above are parsed: L is lado, A is altura, B is base. Text
                    // that is no number, such as a lone decimal point, shows the same toast as an
                    // empty one.
                    double lado;
                    double altura;
                    double base;
                    try {
                        lado = Double.parseDouble(campL);
                        altura = Double.parseDouble(campA);
                        base = Double.parseDouble(campB);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
                        return;
                    }

                    // With base 2, altura 3 and lado 4: parea1 = 2 * 6 + 2 * 8 = 28, parea2 =
                    // 2 * 12 = 24, area = 52, vol = 24. All three inputs share the unit picked by
                    // the radio buttons.
                    double parea1 = 2 * (base * altura) + 2 * (base * lado);
                    double parea2 = 2 * (lado * altura);
                    double area = parea1 + parea2;
                    double vol = lado * base * altura;


                    // Formatting with Locale.US always yields a dot separator, which
                    // Double.valueOf can parse; a comma locale would make it throw. Example:
                    // 12.34567 becomes "12.346" and then 12.346.
                    area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                    vol = Double.valueOf(String.format(Locale.US, "%.3f", vol));

                    TextView res1 = (TextView) findViewById(R.id.resultado1);
                    TextView res2 = (TextView) findViewById(R.id.resultado2);
                    TextView res3 = (TextView) findViewById(R.id.resultado3);

                    // The three unit blocks are separate ifs, not else-ifs; if no radio button is
                    // checked, none of them runs and the result views are left unchanged.
                    if (cm.isChecked()) {

                        /* Cálculo com dados em Centímetros */

                        double litros = vol / 1000;
                        // 1000 cm³ make one litre, so vol 24 cm³ gives 0.024, which rounds to two
                        // places as 0.02.
                        litros = Double.valueOf(String.format(Locale.US, "%.2f", litros));

                        /* Área*/

                        if (area < 1000000) {
                            res1.setText(nareatotal+" = " + area + " cm²");
                        }

                        // The same thresholds apply to every unit: below 1,000,000 the input unit
                        // is shown, up to 99,999,999 the value is divided by 100, and above that
                        // by 10,000. Example: 2,500,000 cm² shows as 25000.0 dm². If both this
                        // test and the one above hold, this later setText wins.
                        if (area > 999999 ) {
                            if (area > 99999999) {
                                double area2 = area / 10000;
                                area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                                res1.setText(nareatotal+" = " + area2 + " m²");
                            } else {
                                double area2 = area / 100;
                                area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                                res1.setText(nareatotal+" = " + area2 + " dm²");
                            }
                        }

                        /* Volume */

                        if (vol < 1000000) {
                            res2.setText(nvolume+" = " + vol + " cm3");
                        }

                        // Volume divides by 1000 or 1,000,000 instead. Example: 5,000,000 cm³
                        // shows as 5000.0 dm³, and 200,000,000 cm³ as 200.0 m³.
                        if (vol > 999999) {
                            if (vol > 99999999) {
                                double vol2 = vol / 1000000;
                                vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                                res2.setText(nvolume+" = " + vol2 + " m³");
                            } else {
                                double vol2 = vol / 1000;
                                vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                                res2.setText(nvolume+" = " + vol2 + " dm³");
                            }
                        }

                        /* Capacidade */

                        if (litros < 100000){
                            res3.setText(ncapacidade+" = " + litros +nLitros);
                        }

                        // Capacity uses lower thresholds: from 100,000 litres it divides by 10
                        // with the dlitros string, and above 9,999,999 by 100 with the hlitros
                        // string. Example: 250,000 L shows as 25000.0.
                        if(litros > 99999) {
                            if (litros > 9999999) {
                                double litros2 = litros / 100;
                                litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                                res3.setText(ncapacidade+" = " + litros2 + nHLitros);
                            } else {
                                double litros2 = litros / 10;
                                litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                                res3.setText(ncapacidade+" = " + litros2 + nDLitros);
                            }
                        }

                    }


                    if (dm.isChecked()) {
                        /* Cálculo com dados em Decímetros */

                        double litros = vol ;
                        // One cubic decimetre is one litre, so the rounded volume is reused
                        // directly as the litre count.
                        litros = Double.valueOf(String.format(Locale.US, "%.2f", litros));

                        /* Área*/

                        if (area < 1000000) {
                            res1.setText(nareatotal+" = " + area + " dm²");
                        }

                        // The same area thresholds as in the cm block, shifted one unit up:
                        // 3,000,000 dm² shows as 30000.0 m², and anything above 99,999,999 dm² is
                        // divided by 10,000 and shown in dam².
                        if (area > 999999 ) {
                            if (area > 99999999) {
                                double area2 = area / 10000;
                                area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                                res1.setText(nareatotal+" = " + area2 + " dam²");
                            } else {
                                double area2 = area / 100;
                                area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                                res1.setText(nareatotal+" = " + area2 + " m²");
                            }
                        }

                        /* Volume */

                        if (vol < 1000000) {
                            res2.setText(nvolume+" = " + vol + " dm3");
                        }

                        // 2,000,000 dm³ divided by 1000 shows as 2000.0 m³; above 99,999,999 the
                        // volume is divided by 1,000,000 and labelled dam³.
                        if (vol > 999999) {
                            if (vol > 99999999) {
                                double vol2 = vol / 1000000;
                                vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                                res2.setText(nvolume+" = " + vol2 + " dam³");
                            } else {
                                double vol2 = vol / 1000;
                                vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                                res2.setText(nvolume+" = " + vol2 + " m³");
                            }
                        }

                        /* Capacidade */

                        if (litros < 100000){
                            res3.setText(ncapacidade+" = " + litros + nLitros);
                        }

                        // The same litre thresholds as the cm block: 500,000 L divided by 10 shows
                        // as 50000.0 with the dlitros string.
                        if(litros > 99999) {
                            if (litros > 9999999) {
                                double litros2 = litros / 100;
                                litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                                res3.setText(ncapacidade+" = " + litros2 + nHLitros);
                            } else {
                                double litros2 = litros / 10;
                                litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                                res3.setText(ncapacidade+" = " + litros2 +nDLitros);
                            }
                        }

                    }

                    // For metre input litros is vol times 1000 and, unlike the other two blocks,
                    // is not rounded to two places before the first display.
                    if (m.isChecked()) {
                        /* Cálculo com dados em Metros */

                        double litros = vol * 1000;

                        /* Área*/

                        if (area < 1000000) {
                            res1.setText(nareatotal+" = " + area + " m²");
                        }

                        // Example: 5,000,000 m² divided by 100 shows as 50000.0 dam²; above
                        // 99,999,999 m² it is divided by 10,000 and labelled hm².
                        if (area > 999999 ) {
                            if (area > 99999999) {
                                double area2 = area / 10000;
                                area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                                res1.setText(nareatotal+" = " + area2 + " hm²");
                            } else {
                                double area2 = area / 100;
                                area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                                res1.setText(nareatotal+" = " + area2 + " dam²");
                            }
                        }

                        /* Volume */

                        if (vol < 1000000) {
                            res2.setText(nvolume+" = " + vol + " m3");
                        }

                        // Example: 3,000,000 m³ divided by 1000 shows as 3000.0 dam³; above
                        // 99,999,999 m³ it is divided by 1,000,000 and labelled hm³.
                        if (vol > 999999) {
                            if (vol > 99999999) {
                                double vol2 = vol / 1000000;
                                vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                                res2.setText(nvolume+" = " + vol2 + " hm³");
                            } else {
                                double vol2 = vol / 1000;
                                vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                                res2.setText(nvolume+" = " + vol2 + " dam³");
                            }
                        }

                        /* Capacidade */

                        if (litros < 10000){
                            res3.setText(ncapacidade+" = " + litros + nLitros);
                        }

                        // Metre input uses its own litre bands: under 10000 in litres, up to a
                        // million in tens, up to a billion in hundreds, and above that in
                        // thousands (kilolitres). Example: 50,000 L shows as 5000.0 decalitres.
                        if(litros > 9999 && litros < 1000000) {
                            double litros2 = litros / 10;
                            litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                            res3.setText(ncapacidade+" = " + litros2 + nDLitros);
                        }

                        if(litros > 999999 && litros < 1000000000) {
                            double litros2 = litros / 100;
                            litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                            res3.setText(ncapacidade+" = " + litros2 + nHLitros);
                        }

                        if(litros > 999999999) {
                            double litros2 = litros / 1000;
                            litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                            res3.setText(ncapacidade+" = " + litros2 + nKLitros);
                        }
                    }

                }
            }
        }
    }


    /**
     * Clears the three inputs and the three result lines. It leaves the unit radio buttons as they
     * were and does not touch the ad.
     */
    public void novocalculo (View view){

        EditText L = (EditText) findViewById(R.id.L);
        EditText A = (EditText) findViewById(R.id.A);
        EditText B = (EditText) findViewById(R.id.B);

        L.setText("");
        A.setText("");
        B.setText("");

        TextView res1 = (TextView) findViewById(R.id.resultado1);
        TextView res2 = (TextView) findViewById(R.id.resultado2);
        TextView res3 = (TextView) findViewById(R.id.resultado3);

        res1.setText("");
        res2.setText("");
        res3.setText("");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;
        // Only the inform item is handled here; it starts the info activity and reports the event
        // as consumed. Any other item goes to the superclass, whose result is returned.
        if (item.getItemId() == R.id.inform) {

            Intent Activity_info = new Intent(paralelepipedo.this,info.class);
            startActivity(Activity_info);

        } else {
            retorno =  super.onOptionsItemSelected(item);
        }
        return retorno;
    }
}
