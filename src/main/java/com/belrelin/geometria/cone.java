/*
 * Computes the slant length, total surface area, volume and capacity of a right circular cone from
 * a typed height and radius, and writes them into four result views in units picked by three radio
 * buttons. onCreate loads an interstitial ad, and each calculation first goes through
 * displayInterstitial, which reuses the stored request to reload. calcular checks and parses the
 * two inputs, derives every value from them, rounds the results, then moves large values to a
 * bigger unit label at fixed magnitude thresholds. novocalculo empties the inputs and results, and
 * the options menu opens the info screen.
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

public class cone extends AppCompatActivity  {

    //Ad Admob

    private InterstitialAd propag;
    /**
     * Built once in onCreate and kept so that displayInterstitial can start new loads with the
     * same request; it stays null until onCreate has run.
     */
    private AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cone);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets the menu inflated in
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        //Set Toolbar Logo

        toolbar.setLogo(R.drawable.ico);

        //Sets Interstitial Configuration

        propag = new InterstitialAd(this);
        propag.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adRequest = new AdRequest.Builder().build();


        //Loads the Interstitial
        propag.loadAd(adRequest);

        //Prepares AdListener

        propag.setAdListener(new AdListener() {
            // The callback is empty, so a finished load has no visible effect; the ad is only
            // shown from displayInterstitial.
            @Override
            public void onAdLoaded() {
            }
        });




    }


    //Shows the interstitial if loaded, otherwise requests a new one

    public void displayInterstitial(){
        // The ad is shown only once loading has finished, so a click made too early shows nothing.
        if (propag.isLoaded()) {
            propag.show();
        }
        // This is checked again after the show attempt, so whenever the ad is not loaded at this
        // point a new load starts with the stored adRequest.
        if(!propag.isLoaded()){
            propag.loadAd(adRequest);
        }
    }

    //Calcula Cone

    public void calcular(View view){
        // The ad step runs before the inputs are checked, so even a click with empty fields
        // triggers it.
        displayInterstitial();
        //Definindo Variaveis lidas

        EditText Al = (EditText) findViewById(R.id.A);
        // campa comes from the A field and becomes the height; campr below comes from the R field
        // and becomes the radius.
        String campa = Al.getText().toString();
        EditText Ra = (EditText) findViewById(R.id.R);
        String campr = Ra.getText().toString();

        //Pegando os radio buttons

        RadioButton CM = (RadioButton) findViewById(R.id.bCM);
        RadioButton DM = (RadioButton) findViewById(R.id.bDM);
        RadioButton M = (RadioButton) findViewById(R.id.bM);


        //Definindo Resources das Strings

        String pree = getResources().getString(R.string.preencha_todos_os_campos);
        String nareatotal = getResources().getString(R.string.area_total);
        String nvolume = getResources().getString(R.string.volume);
        String nvL = getResources().getString(R.string.valor_de_l);
        String ncapacidade = getResources().getString(R.string.capacidade);
        String nLitros = getResources().getString(R.string.litros);
        String nDLitros = getResources().getString(R.string.dlitros);
        String nHLitros = getResources().getString(R.string.hlitros);
        String nKLitros = getResources().getString(R.string.klitros);


        // Each empty field shows the same toast and leaves the result views as they were; the
        // radius is only checked once the height is present.
        if (TextUtils.isEmpty(campa)){

            //Mostrando Toast

            Toast.makeText(this, pree, Toast.LENGTH_LONG).show();

        }else if (TextUtils.isEmpty(campr)){

            //Mostrando Toast

            Toast.makeText(this, pree, Toast.LENGTH_LONG).show();

        }else{


            //Iniciando Aplicacao dos valores nos "Em branco";

            TextView res1 = (TextView) findViewById(R.id.resultado1);
            TextView res2 = (TextView) findViewById(R.id.resultado2);
            TextView res3 = (TextView) findViewById(R.id.resultado3);
            TextView res4 = (TextView) findViewById(R.id.resultado4);


            //Definindo Variaves Limpas

            // Text that is no number, such as a lone decimal point, shows the same toast as an
            // empty field.
            double altura;
            double raio;
            // Only empty or unparseable text stops the method; zero and negative numbers are
            // parsed and go on into the formulas.
            try {
                altura = Double.parseDouble(campa);
                raio = Double.parseDouble(campr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, pree, Toast.LENGTH_LONG).show();
                return;
            }


            //Definindo Formulas

            double lat = (Math.pow(altura, 2)) + (Math.pow(raio, 2));
            double lateral = (Math.sqrt(lat)); // Comprimento L
            double acir = Math.PI * (Math.pow(raio, 2)); // Area do Circulo
            // (2πrL)/2 equals πrL, the lateral surface. With r=3 and L=5 that is about 47.124, and
            // the base acir is 9π, about 28.274, so area is about 75.398.
            double alat = (2 * Math.PI * raio * lateral) / 2; // Area Lateral
            double area = acir + alat; // Area Total
            // Volume is base area times height over three, 12π or about 37.699 in the example.
            // Area and volume are then rounded to three decimals, and litros is set to vol/1000, a
            // value only the CM branch keeps.
            double vol = (acir * altura)/3; //volume


            //Formatando Area


            area = Double.valueOf(String.format(java.util.Locale.US,
                    "%.3f", (area)));


            //Formatando Volume

            vol = Double.valueOf(String.format(java.util.Locale.US,
                    "%.3f", (vol)));


            //Ajustando Capacidade em Litros

            double litros =(vol/1000);



            //Fazendo Conta de CM

            if (CM.isChecked()){


                //Formatando Litros

                litros = Double.valueOf(String.format(java.util.Locale.US,
                        "%.2f", (litros)));


                //Formatando Lateral


                lateral = Double.valueOf(String.format(java.util.Locale.US,
                        "%.3f", (lateral)));

                // lateral is rounded to three decimals first, so a slant of exactly 5 prints as
                // "5.0 cm".
                res4.setText(nvL + " = " + lateral + " cm");


                // Areas below one million stay in cm², and larger ones are converted in the block
                // below.
                if (area < 1000000) {

                    res1.setText(nareatotal + " = " + area + " cm\u00B2");}

                // Above 99,999,999 the area is divided by 10,000 and shown in m²; otherwise it is
                // divided by 100 and shown in dm². For example 2,500,000 cm² becomes 25000.0 dm².
                if (area > 999999) {


                    //Se for maior que 100x100 entao vai ser Metro
                    //Senao DM

                    if(area> 99999999) {

                        //Formatando Area


                        double area2 = area / 10000;

                        // Formatting with Locale.US keeps a dot as the decimal separator, which
                        // Double.valueOf needs. A locale that uses a comma would make the parse
                        // throw.
                        area2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (area2)));

                        res1.setText(nareatotal +
                                " = " + area2 + " m\u00B2");

                    } else{

                        //Formatando Area


                        double area2 = area / 100;

                        area2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (area2)));

                        res1.setText(nareatotal +
                                " = " + area2 + " dm\u00B2");
                    }
                }

                //Mostrando Resultado Volume cm3


                if(vol< 1000000){

                    // Volumes below one million print in cm3 using a plain "3", while the larger
                    // tiers use the superscript sign.
                    res2.setText(nvolume + " = " + vol + " cm3");

                }

                if (vol > 999999){

                    // Above 99,999,999 the volume is divided by 1,000,000 and shown in m³;
                    // otherwise it is divided by 1,000 and shown in dm³. For example 150,000,000
                    // becomes 150.0 m³.
                    if(vol> 99999999) {

                        double vol2 = vol / 1000000;

                        //Formatando Volume

                        vol2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (vol2)));

                        res2.setText(nvolume +
                                " = " + vol2 + " m\u00B3");

                    } else{

                        double vol2 = vol / 1000;

                        //Formatando Volume

                        vol2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (vol2)));

                        res2.setText(nvolume +
                                " = " + vol2 + " dm\u00B3");
                    }
                }

                /*-----------------------------------------------------------------
                 Litros
                ------------------------------------------------------------------
                 */

                if(litros< 100000){

                    // The litre label is appended directly after the number, so any spacing has to
                    // come from the resource string.
                    res3.setText(ncapacidade + " = " + litros + nLitros);

                }

                if (litros > 99999){

                    // Above 9,999,999 the litres are divided by 100 and labelled nHLitros; between
                    // 99,999 and that limit they are divided by 10 and labelled nDLitros. For
                    // example 200,000 becomes 20000.0.
                    if(litros> 9999999) {

                        double litros2 = litros / 100;

                        //Formatando Litros

                        litros2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.2f", (litros2)));

                        res3.setText(ncapacidade + " = " + litros2 + nHLitros);} else{

                        double litros2 = litros / 10;

                        //Formatando Litros

                        litros2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.2f", (litros2)));

                        res3.setText(ncapacidade + " = " + litros2 + nDLitros);}
                }


            }


            // multiplicador DM

            if (DM.isChecked()){


                //Formatando Litros

                litros = Double.valueOf(String.format(java.util.Locale.US,
                        "%.2f", (vol)));

                //Formatando Lateral


                lateral = Double.valueOf(String.format(java.util.Locale.US,
                        "%.3f", (lateral)));

                // In this branch litros is vol itself rounded to two decimals, since one cubic
                // decimetre is one litre, and it replaces the vol/1000 set earlier. Lateral, area
                // and volume use the same thresholds as the CM branch with every unit one step
                // larger.
                res4.setText(nvL + " = " + lateral + " dm");


                if (area < 1000000) {

                    res1.setText(nareatotal + " = " + area + " dm\u00B2");}

                // Above 99,999,999 dm² the area is divided by 10,000 and shown in dam²; otherwise
                // it is divided by 100 and shown in m².
                if (area > 999999) {


                    //Se for maior que 100x100 entao vai ser DAM
                    //Senao Metro

                    if(area> 99999999) {

                        //Formatando Area


                        double area2 = area / 10000;

                        area2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (area2)));

                        res1.setText(nareatotal +
                                " = " + area2 + " dam\u00B2");

                    } else{

                        //Formatando Area


                        double area2 = area / 100;

                        area2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (area2)));

                        res1.setText(nareatotal +
                                " = " + area2 + " m\u00B2");
                    }
                }

                //Mostrando Resultado Volume dm3


                if(vol< 1000000){

                    res2.setText(nvolume + " = " + vol + " dm3");

                }

                if (vol > 999999){

                    // The same volume tiers as CM apply here: dividing by 1,000,000 gives dam³ and
                    // dividing by 1,000 gives m³.
                    if(vol> 99999999) {

                        double vol2 = vol / 1000000;

                        //Formatando Volume

                        vol2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (vol2)));

                        res2.setText(nvolume +
                                " = " + vol2 + " dam\u00B3");

                    } else{

                        double vol2 = vol / 1000;

                        //Formatando Volume

                        vol2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (vol2)));

                        res2.setText(nvolume +
                                " = " + vol2 + " m\u00B3");
                    }
                }

                /*-----------------------------------------------------------------
                 Litros
                ------------------------------------------------------------------
                 */

                if(litros< 100000){

                    res3.setText(ncapacidade + " = " + litros + nLitros);

                }

                // The litre tiers and divisors match the CM branch, but here they are applied to
                // litres taken directly from dm³.
                if (litros > 99999){

                    if(litros> 9999999) {

                        double litros2 = litros / 100;

                        //Formatando Litros

                        litros2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.2f", (litros2)));

                        res3.setText(ncapacidade + " = " + litros2 + nHLitros);} else{

                        double litros2 = litros / 10;

                        //Formatando Litros

                        litros2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.2f", (litros2)));

                        res3.setText(ncapacidade + " = " + litros2 + nDLitros);}
                }
            }

            // multiplicador M

            if (M.isChecked()){

                // Cubic metres times 1000 gives litres, held in a separate variable that is not
                // rounded here. For example vol 37.699 gives about 37,699, which lands in the
                // second tier below and prints as 3769.9 with nDLitros.
                double litros1 = (vol * 1000);

                //Formatando Lateral


                lateral = Double.valueOf(String.format(java.util.Locale.US,
                        "%.3f", (lateral)));

                res4.setText(nvL + " = " + lateral + " m");


                if (area < 1000000) {

                    // In metres the area tiers become hm² (divided by 10,000) and dam² (divided by
                    // 100).
                    res1.setText(nareatotal + " = " + area + " m\u00B2");}

                if (area > 999999) {



                    //Se for maior que 100x100 entao vai ser HM

                    if(area> 99999999) {

                        //Formatando Area


                        double area2 = area / 10000;

                        area2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (area2)));

                        res1.setText(nareatotal +
                                " = " + area2 + " hm\u00B2");

                    } else{

                        //Formatando Area


                        double area2 = area / 100;

                        area2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (area2)));

                        res1.setText(nareatotal +
                                " = " + area2 + " dam\u00B2");
                    }
                }


                //Mostrando Resultado Volume m3


                if(vol< 1000000){

                    res2.setText(nvolume + " = " + vol + " m3");

                }

                if (vol > 999999){

                    // Volume tiers in this branch are labelled hm³ for the million divisor and
                    // dam³ for the thousand divisor.
                    if(vol> 99999999) {

                        double vol2 = vol / 1000000;

                        //Formatando Volume

                        vol2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (vol2)));

                        res2.setText(nvolume +
                                " = " + vol2 + " hm\u00B3");

                    } else{

                        double vol2 = vol / 1000;

                        //Formatando Volume

                        vol2 = Double.valueOf(String.format(java.util.Locale.US,
                                "%.3f", (vol2)));

                        res2.setText(nvolume +
                                " = " + vol2 + " dam\u00B3");
                    }
                }

                /*-----------------------------------------------------------------
                 Litros
                ------------------------------------------------------------------
                 */


                if(litros1< 10000){

                    // The smallest tier prints litros1 as computed, without the two-decimal
                    // rounding the other tiers apply.
                    res3.setText(ncapacidade + " = " + litros1 + nLitros);


                }

                // Unlike the other branches, the capacity here has four bounded tiers with
                // divisors 10, 100 and 1000, the last one labelled nKLitros.
                if (litros1 > 9999 && litros1 < 1000000){



                    double litros2 = litros1 / 10;

                    //Formatando Litros

                    litros2 = Double.valueOf(String.format(java.util.Locale.US,
                            "%.2f", (litros2)));

                    res3.setText(ncapacidade + " = " + litros2 + nDLitros);

                }

                if (litros1 > 999999 && litros1 < 1000000000){

                    double litros2 = litros1 / 100;

                    //Formatando Litros

                    litros2 = Double.valueOf(String.format(java.util.Locale.US,
                            "%.2f", (litros2)));

                    res3.setText(ncapacidade + " = " + litros2 + nHLitros);

                }

                // Above 999,999,999 litres the value is divided by 1000, so 2,000,000,000 becomes
                // 2000000.0 with nKLitros.
                if (litros1 > 999999999){

                    double litros2 = litros1 /1000;

                    //Formatando Litros

                    litros2 = Double.valueOf(String.format(java.util.Locale.US,
                            "%.2f", (litros2)));

                    res3.setText(ncapacidade + " = " + litros2 + nKLitros);

                }



            }


        }}

    /* ---------------------------------------------------------------------------------
       Abaixo inicio do calculo de novo resultado

    //-------------------------------------------------------------------------------------
    */

    public void novocalculo(View view){

        //Definindo Variaveis lidas

        EditText Ra = (EditText) findViewById(R.id.R);
        // Only the two inputs and the four result views are reset. The radio selection and the ad
        // state stay as they are.
        EditText Al = (EditText) findViewById(R.id.A);

        //Limpando Campos

        Ra.setText("");
        Al.setText("");

        //Limpando Resultados

        TextView res1 = (TextView) findViewById(R.id.resultado1);
        TextView res2 = (TextView) findViewById(R.id.resultado2);
        TextView res3 = (TextView) findViewById(R.id.resultado3);
        TextView res4 = (TextView) findViewById(R.id.resultado4);

        res1.setText("");
        res2.setText("");
        res3.setText("");
        res4.setText("");
    }

    //------------------------------------------------------------------------------------------------
    //Menu
    //------------------------------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled is true only for the inform item; every other item is passed to the superclass.
        boolean handled;
        // Handle item selection
        if (item.getItemId() == R.id.inform) {

            // The info screen opens on top of this one, and because this activity is not finished,
            // going back returns here.
            Intent Activity_info = new Intent(this, info.class);
            startActivity(Activity_info);
            handled = true;

        } else {

            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }}
