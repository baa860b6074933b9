/*
 * Computes a circle's area and perimeter from a typed radius, or its radius and perimeter from a
 * typed area, and writes them to two result labels in the unit chosen by radio buttons, moving to
 * larger units when values get big. calcular is the click handler that drives this. It first tries
 * to show an interstitial ad, then reads both input fields and computes only when exactly one of
 * them is filled. The interstitial and its request are built once in onCreate and reused by
 * displayInterstitial to load the next ad. novocalculo clears the inputs and the results, and the
 * options menu opens the info screen.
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

/**
 * The only state kept between clicks is the ad pair below. Inputs, radio buttons and result labels
 * are looked up in the layout on every click, so the layout must define the R, A, bCM, bDM, bM,
 * resultado1 and resultado2 ids.
 */
public class circuferencia extends AppCompatActivity {
    /**
     * Created in onCreate and read by displayInterstitial on every calculation, so calcular cannot
     * run before onCreate.
     */
    private InterstitialAd propag;
    /**
     * Built once and sent again on every reload of the interstitial.
     */
    private AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circuferencia);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.ico);
        FloatingActionButton button = (FloatingActionButton) findViewById(R.id.fab);

        propag = new InterstitialAd(circuferencia.this);
        propag.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        // Loading starts immediately so an ad may be ready by the first calculation.
        propag.loadAd(adRequest);
        propag.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }
        });
    }
    public void displayInterstitial() {
        // Show the interstitial if it is loaded; otherwise request a new one.
        if (propag.isLoaded()) {
            propag.show();
        }
        if(!propag.isLoaded()) {
            propag.loadAd(adRequest);
        }
    }

    /**
     * Click handler for the calculate button. The four emptiness tests cover every combination of
     * the two fields and exclude one another, so exactly one branch runs. When both fields are
     * filled or both are empty, only a toast appears and the result labels keep their previous
     * text. The ad is requested before any validation, so even invalid input triggers it.
     */
    public void calcular(View view) {
        displayInterstitial();

        EditText Ra = (EditText) findViewById(R.id.R);
        String campRa = Ra.getText().toString();
        EditText A = (EditText) findViewById(R.id.A);
        String campA = A.getText().toString();

        RadioButton CM  = (RadioButton) findViewById(R.id.bCM);
        RadioButton DM  = (RadioButton) findViewById(R.id.bDM);
        RadioButton M   = (RadioButton) findViewById(R.id.bM);

        // Localized messages and labels are fetched on each click and joined with the numbers
        // below.
        String pre1        = getResources().getString(R.string.preencha_apenas_1_campo);
        String nareatotal  = getResources().getString(R.string.area_total);
        String pre         = getResources().getString(R.string.preencha_um_campo);
        String nperimetro  = getResources().getString(R.string.perimetro);
        String nraio       = getResources().getString(R.string.raio);
        // Comparando
        if (!TextUtils.isEmpty(campRa) && !TextUtils.isEmpty(campA)){
            Toast.makeText(this, pre1, Toast.LENGTH_LONG).show();
        }
        if (TextUtils.isEmpty(campRa) && (TextUtils.isEmpty(campA))){
            Toast.makeText(this, pre, Toast.LENGTH_LONG).show();
        }
        // Radius path. Example: a radius of 2 gives area π·4 ≈ 12.56637 and perimeter 4π ≈
        // 12.56637.
        if (!TextUtils.isEmpty(campRa) && TextUtils.isEmpty(campA)) {
            // Non-numeric text, such as a lone decimal point, shows the same toast as an empty
            // field.
            double raio;
            try {
                raio = Double.parseDouble(campRa);
            } catch (NumberFormatException e) {
                Toast.makeText(this, pre, Toast.LENGTH_LONG).show();
                return;
            }
            double area;
            double perimetro;

            area =Math.PI*(raio*raio);
            perimetro= 2*Math.PI*raio;

            // Rounding goes through text. The value is formatted to three decimals with Locale.US,
            // so the decimal separator is always a dot that Double.valueOf can parse, and then
            // parsed back. In the example this gives 12.566. Trailing zeros are lost, so 3.100
            // displays as 3.1.
            area = Double.valueOf(String.format(Locale.US, "%.3f", area));
            perimetro = Double.valueOf(String.format(Locale.US, "%.3f", perimetro));

            TextView res1 = (TextView) findViewById(R.id.resultado1);
            TextView res2 = (TextView) findViewById(R.id.resultado2);

            // Each unit block first writes the base-unit text and may then overwrite it with a
            // scaled one. Values between 999999 and 1000000 pass both tests, and the later scaled
            // text wins. If no radio button is checked, nothing is written.
            if (CM.isChecked()){
                if(area < 1000000){
                    res1.setText(nareatotal + " = " + area + " cm²");
                }
                // Above 99999999 the area is divided by 10000 and labelled two units up (cm² to
                // m²); otherwise it is divided by 100 and labelled one unit up. Example: a radius
                // of 2000 cm gives an area of 12566370.614, which is shown as 125663.706 dm².
                if(area > 999999){
                    if(area > 99999999){
                        double area2 = area/10000; // Trabalhando com M^2
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " m²");
                    }else {      // Trabalhando com dm^2
                        double area2 = area/100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " dm²");
                    }
                }
                if(perimetro < 1000000){
                    res2.setText(nperimetro + " = " + perimetro+ " cm");
                }
                // The perimeter's unit change depends on the area, not on the perimeter, and
                // divides by 100 or 10 with the matching length unit. In the 2000 cm example the
                // perimeter 12566.371 cm becomes 1256.637 dm.
                if(area > 999999){
                    if(area > 99999999){
                        double perimetro2 = perimetro/100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " m");
                    }else{
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " dm");
                    }
                }
            }
            // Same ladder as the cm block, with each label moved one unit up: dm² to m² to dam²,
            // and dm to m to dam.
            if (DM.isChecked()) {
                if(area < 1000000){
                    res1.setText(nareatotal + " = " + area + " dm²");
                }
                if(area > 999999){
                    if(area > 99999999){
                        // Double's string form switches to scientific notation from 10^7, so very
                        // large scaled values display as, for example, 1.2E7.
                        double area2 = area/10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " dam²");
                    }else {
                        double area2 = area/100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " m²");
                    }
                }
                if(perimetro < 1000000){
                    res2.setText(nperimetro + " = " + perimetro+ " dm");
                }
                if(area > 999999){
                    if(area > 99999999){
                        double perimetro2 = perimetro/100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " dam");
                    }else{
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " m");
                    }
                }
            }
            // Same ladder again, starting from metres: m² to dam² to hm², and m to dam to hm.
            if (M.isChecked()){
                if(area < 1000000){
                    res1.setText(nareatotal + " = " + area + " m²");
                }
                if(area > 999999){
                    if(area > 99999999){
                        double area2 = area/10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " hm²");
                    }else {
                        double area2 = area/100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " dam²");
                    }
                }
                if(perimetro < 1000000){
                    res2.setText(nperimetro + " = " + perimetro+ " m");
                }
                if(area > 999999){
                    if(area > 99999999){
                        double perimetro2 = perimetro/100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " hm");
                    }else{
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " dam");
                    }
                }
            }

        }
        // Area path, the inverse of the radius path: radius = sqrt(area/π). Example: an area of
        // 12.566 gives a radius of about 1.99997, which rounds to 2.0, and a perimeter of about
        // 12.566.
        if (TextUtils.isEmpty(campRa) && !TextUtils.isEmpty(campA)){
            double area;
            try {
                area = Double.parseDouble(campA);
            } catch (NumberFormatException e) {
                Toast.makeText(this, pre, Toast.LENGTH_LONG).show();
                return;
            }

            double raio;
            double perimetro;

            // A negative area makes the square root NaN. NaN fails every comparison below, and the
            // area threshold tests fail too, so neither label is updated.
            raio =Math.sqrt((area/Math.PI));
            perimetro= (2*Math.PI)*raio;

            raio = Double.valueOf(String.format(Locale.US, "%.3f", raio));
            perimetro = Double.valueOf(String.format(Locale.US, "%.3f", perimetro));

            TextView res1 = (TextView) findViewById(R.id.resultado1);
            TextView res2 = (TextView) findViewById(R.id.resultado2);

            if (CM.isChecked()){
                if(raio < 1000000){
                    res1.setText(nraio + " = " + raio + " cm");
                }
                // The radius is a length, so it is scaled by 100 or 10 like the perimeter, not by
                // the area factors.
                if(raio > 999999){
                    if(raio > 99999999){
                        double raio2 = raio/100;
                        raio2 = Double.valueOf(String.format(Locale.US, "%.3f", raio2));
                        res1.setText(nraio + " = " + raio2 + " m");
                    }else {
                        double raio2 = raio/10;
                        raio2 = Double.valueOf(String.format(Locale.US, "%.3f", raio2));
                        res1.setText(nraio + " = " + raio2 + " dm");
                    }
                }
                if(perimetro < 1000000){
                    res2.setText(nperimetro + " = " + perimetro+ " cm");
                }
                // In this cm block the perimeter's larger units depend on the area. The dm and m
                // blocks below test the perimeter itself.
                if(area > 999999){
                    if(area > 99999999){
                        double perimetro2 = perimetro/100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " m");
                    }else{
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " dm");
                    }
                }
            }
            if (DM.isChecked()){
                if(raio < 1000000){
                    res1.setText(nraio + " = " + raio + " dm");
                }
                if(raio > 999999){
                    if(raio > 99999999){
                        double raio2 = raio/100;
                        raio2 = Double.valueOf(String.format(Locale.US, "%.3f", raio2));
                        res1.setText(nraio + " = " + raio2 + " dam");
                    }else {
                        double raio2 = raio/10;
                        raio2 = Double.valueOf(String.format(Locale.US, "%.3f", raio2));
                        res1.setText(nraio + " = " + raio2 + " m");
                    }
                }
                if(perimetro < 1000000){
                    res2.setText(nperimetro + " = " + perimetro+ " dm");
                }
                if(perimetro > 999999){
                    if(perimetro > 99999999){
                        double perimetro2 = perimetro/100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " dam");
                    }else{
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " m");
                    }
                }
            }
            if (M.isChecked()){
                if(raio < 1000000){
                    res1.setText(nraio + " = " + raio + " m");
                }
                if(raio > 999999){
                    if(raio > 99999999){
                        double raio2 = raio/100;
                        raio2 = Double.valueOf(String.format(Locale.US, "%.3f", raio2));
                        res1.setText(nraio + " = " + raio2 + " hm");
                    }else {
                        double raio2 = raio/10;
                        raio2 = Double.valueOf(String.format(Locale.US, "%.3f", raio2));
                        res1.setText(nraio + " = " + raio2 + " dam");
                    }
                }
                if(perimetro < 1000000){
                    res2.setText(nperimetro + " = " + perimetro+ " m");
                }
                if(perimetro > 999999){
                    if(perimetro > 99999999){
                        double perimetro2 = perimetro/100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " hm");
                    }else{
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2+ " dam");
                    }
                }
            }
        }
    }

    /**
     * Reset button handler. It empties both inputs and both results, so the next calcular sees two
     * empty fields and only shows the fill-in toast until the user types a value.
     */
    public void novocalculo(View view) {
        EditText Ra = (EditText) findViewById(R.id.R);
        EditText A = (EditText) findViewById(R.id.A);
        Ra.setText("");
        A.setText("");
        TextView res1 = (TextView) findViewById(R.id.resultado1);
        TextView res2 = (TextView) findViewById(R.id.resultado2);
        res1.setText("");
        res2.setText("");
    }

    /**
     * Inflates the shared main menu; returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only the inform item is handled here, by starting the info activity. Any other item goes to
     * the superclass so the default behaviour stays in place.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled;
        if (item.getItemId() == R.id.inform) {
            Intent Activity_info = new Intent(this, info.class);
            startActivity(Activity_info);
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }
}
