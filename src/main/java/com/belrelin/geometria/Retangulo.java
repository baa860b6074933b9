/*
 * Computes a rectangle's area and perimeter from two side lengths and shows them in the unit the
 * user picked, moving to a larger unit when the area gets big. onCreate sets up the toolbar,
 * creates an interstitial ad in propag and starts loading it. Each press handled by calcular first
 * calls displayInterstitial, which shows a ready ad or requests one. calcular then reads the
 * inputs, checks them, computes both values and writes the two result lines. novocalculo clears
 * the inputs and results, and the options menu opens the info screen.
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

public class Retangulo extends AppCompatActivity {

    /**
     * Interstitial ad created in onCreate and read by displayInterstitial on every calculation, so
     * onCreate must have run before calcular is called.
     */
    private InterstitialAd propag;
    /**
     * Request built once in onCreate and reused for the first load and every later one.
     */
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retangulo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.ico);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // The ad is created and its first load starts as the screen opens, so an ad may already be
        // ready when the user first calculates.
        propag = new InterstitialAd(this);
        propag.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest = new AdRequest.Builder().build();
        propag.loadAd(adRequest);

        propag.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }});}

    /**
     * Shows the ad when it has finished loading; otherwise it asks for another one. The two checks
     * are separate ifs. After a show, a new load is requested only if the ad then no longer
     * reports itself loaded.
     */
    public void displayInterstitial() {

        if (propag.isLoaded()) {
            propag.show();
        }

        if (!propag.isLoaded()) {
            propag.loadAd(adRequest);
        }
    }

    /**
     * Handler for the calculate button, with the signature Android requires of a layout onClick
     * method. The ad step runs before any input is read, so an ad can appear even when the fields
     * are then rejected. Area goes to resultado1 and perimeter to resultado2.
     */
    public void calcular(View view) {
        displayInterstitial();
        // Pegando os campos em texto
            EditText L = (EditText) findViewById(R.id.L);
            String campL = L.getText().toString();
            EditText B = (EditText) findViewById(R.id.B);
            String campB = B.getText().toString();

        // Pegando os radio buttons
            RadioButton CM = (RadioButton) findViewById(R.id.bCM);
            RadioButton DM = (RadioButton) findViewById(R.id.bDM);
            RadioButton M = (RadioButton) findViewById(R.id.bM);

        // Pegando a string do idioma
            String nareatotal =  getResources().getString(R.string.area_total);
            String nperimetro =  getResources().getString(R.string.perimetro);
            String pre =  getResources().getString(R.string.preencha_todos_os_campos);

        //==Verificando se algum dos campos não foi preenchido ==
            if(!TextUtils.isEmpty(campL) && TextUtils.isEmpty(campB)){
                Toast.makeText(this,pre,Toast.LENGTH_LONG).show();
            }
            if(!TextUtils.isEmpty(campB) && TextUtils.isEmpty(campL)){
                Toast.makeText(this,pre,Toast.LENGTH_LONG).show();
            }
            if(TextUtils.isEmpty(campB) && TextUtils.isEmpty(campL)){
                Toast.makeText(this,pre,Toast.LENGTH_LONG).show();
            }

            if(!TextUtils.isEmpty(campL) && !TextUtils.isEmpty(campB)){

// = = = =  = Capturando as informações do usuario = = = = = = = =

                // Text that is no number, such as a lone decimal point, shows the same toast as an
                // empty field. Which side is lado1 and which is lado2 does not matter, because
                // area and perimeter are symmetric in them.
                double lado1;
                double lado2;
                try {
                    lado1 = Double.parseDouble(campB);
                    lado2 = Double.parseDouble(campL);
                } catch (NumberFormatException e) {
                    Toast.makeText(this,pre,Toast.LENGTH_LONG).show();
                    return;
                }

                // = = = = Calculando a area total do retangulo = = = = =
                        double area = lado1 * lado2;
                        // Example: sides 3 and 4.5 give an area of 13.5 and a perimeter of 15.0.
                        double perimetro = (2* lado1) + (2 * lado2);

                // = = = = Arredondando os vaúres = = = = = = =
                        area= Double.valueOf(String.format(Locale.US,"%.3f",area));
                        perimetro= Double.valueOf(String.format(Locale.US,"%.3f",perimetro));

                // = = = = = = Resultados = = = = = =
                TextView res1 = (TextView) findViewById(R.id.resultado1);
                TextView res2 = (TextView) findViewById(R.id.resultado2);

                //=== Transformação cm para -> dm/ m ====
                if(CM.isChecked()) {
                    if(area < 1000000) {res1.setText(nareatotal +" = "+ area +" cm²");}
                    // Example with cm: sides 2000 and 1000 give area 2000000, shown as 20000.0
                    // dm², and perimeter 6000, shown as 600.0 dm. Sides 20000 and 10000 give area
                    // 200000000, shown as 20000.0 m², and perimeter 60000, shown as 600.0 m.
                    if(area > 999999.0) {
                        if(area > 99999999.0){
                            double area2 = area/10000;
                            area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                            res1.setText(nareatotal + " = " + area2 + " m²");
                        }else{
                            double area2 = area/100;
                            area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                            res1.setText(nareatotal + " = " + area2 + " dm²");
                        }}

                    if(area < 1000000) {res2.setText(nperimetro +" = "+ perimetro +" cm");}
                    if(area > 999999.0) {
                        if(area > 99999999.0){
                            double perimetro2 = perimetro/100;
                            perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                            res2.setText(nperimetro + " = " + perimetro2 + " m");
                        }else{
                            double transdm = perimetro/10;
                            double perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", transdm));
                            res2.setText(nperimetro + " = " + perimetro2 + " dm");
                        }
                    }}

                //=== Transformação dm para -> m/ dam ====
                if(DM.isChecked()) {
                    if(area < 1000000) {res1.setText(nareatotal +" = "+ area +" dm²");}
                    if(area > 999999.0) {
                        if(area > 99999999.0){
                            double area2 = area/10000;
                            area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                            res1.setText(nareatotal + " = " + area2 + " dam²");
                        }else{
                            double area2 = area/100;
                            area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                            res1.setText(nareatotal + " = " + area2 + " m²");
                        }}

                    if(area < 1000000) {res2.setText(nperimetro +" = "+ perimetro +" dm");}
                    if(area > 999999.0) {
                        if(area > 99999999.0){
                            double perimetro2 = perimetro/100;
                            perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                            res2.setText(nperimetro + " = " + perimetro2 + " dam");
                        }else{
                            double transdm = perimetro/10;
                            double perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", transdm));
                            res2.setText(nperimetro + " = " + perimetro2 + " m");
                        }}}

                //=== Transformação m para -> dam/ hm ====
                if(M.isChecked()) {
                    if(area < 1000000) {res1.setText(nareatotal +" = "+ area +" m²");}
                    if(area > 999999.0) {
                        if(area > 99999999.0){
                            double area2 = area/10000;
                            area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                            res1.setText(nareatotal + " = " + area2 + " hm²");
                        }else{
                            double area2 = area/100;
                            area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                            res1.setText(nareatotal + " = " + area2 + " dam²");
                        }}

                    if(area < 1000000) {res2.setText(nperimetro +" = "+ perimetro +" m");}
                    if(area > 999999.0) {
                        if(area > 99999999.0){
                            double perimetro2 = perimetro/100;
                            perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                            res2.setText(nperimetro + " = " + perimetro2 + " hm");
                        }else{
                            double transdm = perimetro/10;
                            double perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", transdm));
                            res2.setText(nperimetro + " = " + perimetro2 + " dam");
                        }}}}}

    /**
     * Handler for the new-calculation button. It empties both side fields and both result lines
     * and leaves the chosen unit and the ad as they are.
     */
    public void novocalculo(View view) {
        EditText L = (EditText) findViewById(R.id.L);
        EditText B = (EditText) findViewById(R.id.B);
        L.setText("");
        B.setText("");

        TextView res1 = (TextView) findViewById(R.id.resultado1);
        TextView res2 = (TextView) findViewById(R.id.resultado2);
        res1.setText("");
        res2.setText("");
    }

    /**
     * Fills the action bar from menu_main; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Opens the info screen for the inform item and reports it as handled. Any other item goes to
     * the default handling, and that result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled;
        if (item.getItemId() == R.id.inform){
            Intent Activity_info = new Intent(this, info.class);
            startActivity(Activity_info);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }}
