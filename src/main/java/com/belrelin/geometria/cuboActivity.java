/*
 * Computes a cube's measurements from either its side or its volume, in the unit picked by radio
 * buttons, and writes three results into text views. calcular runs when the user asks for a
 * result: it shows or reloads an interstitial ad, checks that exactly one input field is filled,
 * parses it, then derives the other values and picks a display unit from each value's size.
 * Numbers are rounded by formatting them to a fixed number of decimals and parsing the text back.
 * novocalculo clears the inputs and results, and the options menu opens the info screen.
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

public class cuboActivity extends AppCompatActivity {
    /**
     * Created and first loaded in onCreate, so displayInterstitial and calcular depend on onCreate
     * having run; adRequest is kept so the same request can be sent again on each reload.
     */
    private InterstitialAd propag;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cubo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        toolbar.setLogo(R.drawable.ico);
        propag = new InterstitialAd(this);
        propag.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder()
                .build();

        // The load starts before the listener is attached, and the listener's onAdLoaded does
        // nothing, so loading has no visible effect until displayInterstitial finds the ad ready.
        propag.loadAd(adRequest);
        propag.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });

    }
    public void displayInterstitial() {
        // Show the interstitial if it is loaded, otherwise request a new one.
        if (propag.isLoaded()) {
            propag.show();
        }
        // This is a second test run after show(), not an else branch, so a load is requested
        // whenever the ad is not loaded at this point, including right after it was shown.
        if (!propag.isLoaded()) {
            propag.loadAd(adRequest);
        }
    }
    /**
     * Handles the calculate button by way of the View argument. Both fields are read as text and
     * checked for emptiness. Both filled or both empty only shows a toast and leaves earlier
     * results on screen. Results are written only inside the branch of the checked radio button,
     * so with none checked nothing is written.
     */
    public void calcular (View view){
        displayInterstitial();
        EditText L = (EditText) findViewById(R.id.L);
        String campL = L.getText().toString();

        EditText v = (EditText) findViewById(R.id.v);
        String campvolume = v.getText().toString();


        RadioButton CM = (RadioButton) findViewById(R.id.bCM);
        RadioButton DM = (RadioButton) findViewById(R.id.bDM);
        RadioButton M = (RadioButton) findViewById(R.id.bM);

        String pre1 = getResources().getString(R.string.preencha_apenas_1_campo);

        String nareatotal = getResources().getString(R.string.area_total);
        String nvolume =getResources().getString(R.string.volume);
        String ncapacidade =getResources().getString(R.string.capacidade);
        String nLateral =getResources().getString(R.string.lateral);

        String nLitros = getResources().getString(R.string.litros);
        String nDLitros = getResources().getString(R.string.dlitros);
        String nHLitros = getResources().getString(R.string.hlitros);
        String nKLitros = getResources().getString(R.string.klitros);


        String pre = getResources().getString(R.string.preencha_um_campo);

        // Both fields are filled here, and each later branch needs exactly one filled field, so
        // this toast is the only effect.
        if (!TextUtils.isEmpty(campL) && !TextUtils.isEmpty(campvolume)) {
            Toast.makeText(this, pre1, Toast.LENGTH_LONG).show();
        }


        if(TextUtils.isEmpty(campL) && TextUtils.isEmpty(campvolume)){
            Toast.makeText(this,pre, Toast.LENGTH_LONG).show();
        }

        if (!TextUtils.isEmpty(campL) && TextUtils.isEmpty(campvolume)){
            // Text that is no number, such as a lone decimal point, shows the same toast as an
            // empty field.
            double lado;
            try {
                lado = Double.parseDouble(campL);
            } catch (NumberFormatException e) {
                Toast.makeText(this,pre, Toast.LENGTH_LONG).show();
                return;
            }

            // Total area is 6·L² and volume is L³; for L = 2 this gives 24 and 8. A negative side
            // is not rejected: area comes out positive and volume negative.
            double area = 6*(lado*lado);
            double vol =lado *lado*lado;

            // Formatting with Locale.US writes a dot as decimal separator, which Double.valueOf
            // can parse; a locale that writes a comma would make the parse throw. For example,
            // 3.14159 becomes "3.142" and then 3.142.
            area = Double.valueOf(String.format(Locale.US, "%.3f", area));
            vol = Double.valueOf(String.format(Locale.US, "%.3f", vol));

            TextView res1 = (TextView) findViewById(R.id.resultado1);
            TextView res2 = (TextView) findViewById(R.id.resultado2);
            TextView res3 = (TextView) findViewById(R.id.resultado3);

            double litros;

            // In centimetres the volume is in cm³, and 1000 cm³ make one litre; for L = 10, vol =
            // 1000 and litros = 1.0.
            if (CM.isChecked()){
                litros = vol/1000;
                litros = Double.valueOf(String.format(Locale.US, "%.2f", litros));

                // Below a million the value is shown in cm². A value strictly between 999999 and
                // 1000000 passes both this test and the next, and the later setText wins.
                if (area<1000000.0) {
                    res1.setText(nareatotal+" = "+area+" cm\u00B2");
                }
                if (area>999999.0) {
                    // Above 99,999,999 cm² the area is divided by 10,000 and shown in m²,
                    // otherwise by 100 and shown in dm². For L = 5000, area = 150,000,000, shown
                    // as 15000.0 m².
                    if (area>99999999.0) {
                        double area2 = area / 10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal+" = "+area2+" m\u00B2");
                    }
                    else {
                        double area2 = area / 100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal+" = "+area2+" dm\u00B2");
                    }
                }





                // Volume uses the same bands, dividing by 1,000,000 for m³ or 1000 for dm³. For L
                // = 200, vol = 8,000,000, shown as 8000.0 dm³.
                if (vol<1000000.0) {
                    res2.setText(nvolume+" = "+vol+" cm3");
                }
                if (vol>999999.0) {
                    if (vol>99999999.0) {
                        double vol2 = vol / 1000000;
                        vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                        res2.setText(nvolume+" = "+vol2+" m\u00B3");
                    }
                    else {
                        double vol2 = vol / 1000;
                        vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                        res2.setText(nvolume+" = "+vol2+" dm\u00B3");
                    }
                }


                // Up to 99,999 the capacity is shown with the nLitros suffix. Larger values are
                // divided by 10 with the nDLitros suffix, or by 100 with nHLitros above 9,999,999.
                // For example, 500,000 is shown as 50000.0 with nDLitros.
                if (litros<100000.0){
                    res3.setText(ncapacidade+" = "+litros+nLitros);
                }
                if (litros>99999.0){
                    if (litros > 9999999.0) {
                        double litros2 = litros / 100;
                        litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                        res3.setText(ncapacidade+" = "+litros2+nHLitros);
                    }
                    else {
                        double litros2 = litros / 10;
                        litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                        res3.setText(ncapacidade+" = "+litros2+nDLitros);
                    }

                }


            }
            // One dm³ holds one litre, so the capacity equals the volume. The area and volume
            // bands match the centimetre case, one unit step higher: dm, then m, then dam.
            if (DM.isChecked()){
                litros = vol;
                litros = Double.valueOf(String.format(Locale.US, "%.2f", litros));

                if (area<1000000.0) {
                    res1.setText(nareatotal+" = "+area+" dm\u00B2");
                }
                if (area>999999.0) {
                    if (area > 99999999.0) {
                        double area2 = area / 10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal+" = "+area2+" dam\u00B2");
                    }
                    else {
                        double area2 = area / 100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal+" = "+area2+" m\u00B2");
                    }
                }





                if (vol<1000000.0) {
                    res2.setText(nvolume+" = "+vol+" dm3");
                }
                if (vol>999999.0) {
                    if (vol>99999999.0) {
                        double vol2 = vol / 1000000;
                        vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                        res2.setText(nvolume+" = "+vol2+" dam\u00B3");
                    }
                    else {
                        double vol2 = vol / 1000;
                        vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                        res2.setText(nvolume+" = "+vol2+" m\u00B3");
                    }
                }


                if (litros<100000.0){
                    res3.setText(ncapacidade+" = "+litros+nLitros);
                }
                if (litros>99999.0){
                    if (litros > 9999999.0) {
                        double litros2 = litros / 100;
                        litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                        res3.setText(ncapacidade+" = "+litros2+nHLitros);
                    }
                    else {
                        double litros2 = litros / 10;
                        litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                        res3.setText(ncapacidade+" = "+litros2+nDLitros);
                    }

                }


            }
            // One m³ holds 1000 litres. litros1 is not rounded before the first band prints it.
            // Capacity has four bands here: below 10,000 as is, then divided by 10, 100 or 1000
            // with the nDLitros, nHLitros or nKLitros suffix. For L = 3, vol = 27 and litros1 =
            // 27,000, shown as 2700.0 with nDLitros.
            if (M.isChecked()){
                double litros1 = vol * 1000;


                if (area<1000000.0) {
                    res1.setText(nareatotal+" = "+area+" m\u00B2");
                }
                if (area>999999.0) {
                    if (area > 99999999.0) {
                        double area2 = area / 10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal+" = "+area2+" hm\u00B2");
                    }
                    else {
                        double area2 = area / 100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal+" = "+area2+" dam\u00B2");
                    }
                }






                if (vol<1000000.0) {
                    res2.setText(nvolume+" = "+vol+" m3");
                }
                if (vol>999999.0) {
                    if (vol>99999999.0) {
                        double vol2 = vol / 1000000;
                        vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                        res2.setText(nvolume+" = "+vol2+" hm\u00B3");
                    }
                    else {
                        double vol2 = vol / 1000;
                        vol2 = Double.valueOf(String.format(Locale.US, "%.3f", vol2));
                        res2.setText(nvolume+" = "+vol2+" dam\u00B3");
                    }
                }


                if (litros1<10000.0){
                    res3.setText(ncapacidade+" = "+litros1+nLitros);
                }
                // The lower bounds are one less than the upper bounds of the band before, so a
                // fractional value between them, such as 9999.5, matches two bands, and the later
                // setText wins.
                if (litros1>9999.0 && litros1< 1000000.0){
                    double litros2 = litros1 / 10;
                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                    res3.setText(ncapacidade+" = "+litros2+nDLitros);
                }
                if (litros1>999999.0 && litros1< 1000000000.0) {
                    double litros2 = litros1 / 100;
                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                    res3.setText(ncapacidade+" = "+litros2+nHLitros);
                }
                if (litros1>999999999.0){
                    double litros2 = litros1 / 1000;
                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                    res3.setText(ncapacidade+" = "+litros2+nKLitros);
                }

            }

        }
        // With only a volume, the side is its cube root and the area is 6·side². For vol = 27,
        // side = 3.0 and area = 54.0. These results have no size bands and always use the base
        // unit. A negative volume gives a negative side and a positive area.
        if (!TextUtils.isEmpty(campvolume) && TextUtils.isEmpty(campL)){
            double vol;
            try {
                vol = Double.parseDouble(campvolume);
            } catch (NumberFormatException e) {
                Toast.makeText(this,pre, Toast.LENGTH_LONG).show();
                return;
            }

            double lado = Math.cbrt(vol);
            double area = 6*(lado*lado);

            // The area is rounded after being computed from the unrounded side, so it may differ
            // from the value the shown side would give. For vol = 10, side ≈ 2.15443 gives area
            // 27.85, while the shown side 2.154 would give about 27.838.
            area = Double.valueOf(String.format(Locale.US, "%.3f", area));
            lado = Double.valueOf(String.format(Locale.US, "%.3f", lado));


            if (CM.isChecked()){
                // This branch rounds the capacity to three decimals, while the side-length branch
                // rounds it to two.
                double litros = vol/1000;
                litros = Double.valueOf(String.format(Locale.US, "%.3f", litros));


                TextView resultadoA = (TextView) findViewById(R.id.resultado1);
                resultadoA.setText(nareatotal+" = "+area+" cm\u00B2");


                TextView resultadoL = (TextView) findViewById(R.id.resultado2);
                resultadoL.setText(nLateral+" = "+lado+" cm");


                TextView resultadoLi = (TextView) findViewById(R.id.resultado3);
                resultadoLi.setText(ncapacidade+" = "+litros+nLitros);

            }
            if (DM.isChecked()){
                double litros = vol;
                litros = Double.valueOf(String.format(Locale.US, "%.3f", litros));

                TextView resultadoA = (TextView) findViewById(R.id.resultado1);
                resultadoA.setText(nareatotal+" = "+area+" dm\u00B2");


                TextView resultadoL = (TextView) findViewById(R.id.resultado2);
                resultadoL.setText(nLateral+" = "+lado+" dm");


                TextView resultadoLi = (TextView) findViewById(R.id.resultado3);
                resultadoLi.setText(ncapacidade+" = "+litros+nLitros);

            }
            // Converts m³ to litres by multiplying by 1000. Unlike the side-length branch, there
            // are no kilo or hecto bands here.
            if (M.isChecked()){
                double litros = vol * 1000;
                litros = Double.valueOf(String.format(Locale.US, "%.3f", litros));


                TextView resultadoA = (TextView) findViewById(R.id.resultado1);
                resultadoA.setText(nareatotal+" = "+area+" m\u00B2");


                TextView resultadoL = (TextView) findViewById(R.id.resultado2);
                resultadoL.setText(nLateral+" = "+lado+" m");


                TextView resultadoLi = (TextView) findViewById(R.id.resultado3);
                resultadoLi.setText(ncapacidade+" = "+litros+nLitros);

            }
        }
    }

    /**
     * Clears both input fields and all three result views. The radio selection is left as it is,
     * and no ad is shown.
     */
    public void novocalculo (View view){
        EditText L = (EditText) findViewById(R.id.L);
        EditText V = (EditText) findViewById(R.id.v);
        L.setText("");
        V.setText("");

        TextView resultado1 = (TextView) findViewById(R.id.resultado1);
        resultado1.setText("");
        TextView resultado2 = (TextView) findViewById(R.id.resultado2);
        resultado2.setText("");
        TextView resultado3 = (TextView) findViewById(R.id.resultado3);
        resultado3.setText("");


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int id = item.getItemId();
        // The inform item opens the info activity and is reported as handled. Any other item goes
        // to the superclass, whose return value tells the framework whether the selection was
        // consumed.
        if (id == R.id.inform) {
            Intent Activity_info =new Intent(this,info.class);
            startActivity(Activity_info);
            handled=true;
        }else{
            handled=super.onOptionsItemSelected(item);
        }


        return handled;
    }


}
