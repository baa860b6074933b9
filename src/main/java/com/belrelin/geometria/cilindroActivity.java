/*
 * Computes a cylinder's total surface area, volume and capacity in liters from a radius and a
 * height. It shows them in the unit the user picked, stepping to larger units as values grow.
 * onCreate prepares the toolbar and starts loading an interstitial ad into propag. calcular shows
 * or reloads that ad through displayInterstitial before it checks the input, and novocalculo
 * clears the form. Capacity is derived from the rounded volume: one cm³ is 1/1000 liter, one dm³
 * is 1 liter and one m³ is 1000 liters. The options menu opens the info screen.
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

public class cilindroActivity extends AppCompatActivity {

    /**
     * Interstitial created in onCreate and read by displayInterstitial on every calculation, so it
     * must exist before calcular runs.
     */
    private InterstitialAd propag;
    /**
     * Built once and reused for each load request.
     */
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cilindro);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        toolbar.setLogo(R.drawable.ico);

        // Creation and the first load happen as the screen opens, so an ad can be ready by the
        // first calculation.
        propag = new InterstitialAd(this);
        propag.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest = new AdRequest.Builder().build();
        propag.loadAd(adRequest);

        propag.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }});}

    /**
     * Shows the ad if one is loaded, then, as a separate check, asks for another load whenever the
     * ad does not report itself loaded. When nothing was ready, this simply repeats the request.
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
     * Calculate-button handler with the signature of a layout onClick method. The ad step runs
     * first, even when the input is then rejected. Area goes to resultado1, volume to resultado2
     * and capacity to resultado3. A unit block runs only if its button is checked, so with none
     * checked the previous results stay.
     */
    public void calcular(View view) {
        displayInterstitial();
        // Pegando os campos em texto
            EditText Ra = (EditText) findViewById(R.id.Raio);
            String campRa = Ra.getText().toString();
            EditText Al = (EditText) findViewById(R.id.Altura);
            String campAl = Al.getText().toString();

        // Pegando os radio buttons
            RadioButton CM = (RadioButton) findViewById(R.id.bCM);
            RadioButton DM = (RadioButton) findViewById(R.id.bDM);
            RadioButton M = (RadioButton) findViewById(R.id.bM);

        // Pegando a string do idioma
            String pree =  getResources().getString(R.string.preencha_todos_os_campos);
            String nareatotal =  getResources().getString(R.string.area_total);
            String nvolume =  getResources().getString(R.string.volume);
            String ncapacidade = getResources().getString(R.string.capacidade);
            String nLitros = getResources().getString(R.string.litros);
            String nDLitros = getResources().getString(R.string.dlitros);
            String nHLitros = getResources().getString(R.string.hlitros);
            String nKLitros = getResources().getString(R.string.klitros);

        //==Verificando se algum dos campos não foi preenchido ==
        if(TextUtils.isEmpty(campAl)){
            //==== Mensagem de erro: Preencha todos os campos =====
            Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
        }else{

        // Reached only when the height holds text. An empty radius shows the same toast as an
        // empty height, and nothing is computed.
        if(TextUtils.isEmpty(campRa)){
            //==== Mensagem de erro: Preencha todos os campos =====
            Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
        }else{

            // Capturando as informações dos campos de texto
            // Text that is no number, such as a lone decimal point, shows the same toast as an
            // empty field.
            double altura;
            double raio;
            try {
                altura = Double.parseDouble(campAl);
                raio = Double.parseDouble(campRa);
            } catch (NumberFormatException e) {
                Toast.makeText(this,pree,Toast.LENGTH_LONG).show();
                return;
            }

            // = = = = = = Calculando àrea total do cilindro = = = =
                // acir is the base area, percir the base circumference and aret the lateral area,
                // so atotal is two bases plus the side. Example: r=1, h=2 gives acir 3.14159, aret
                // 12.56637, atotal 18.84956 (rounded 18.85) and vol 6.28319 (rounded 6.283).
                double acir = Math.PI * Math.pow(raio, 2.0);
                double percir = 2 * Math.PI * raio;
                double aret = percir * altura;
                double atotal = 2 * acir + aret;

            // = = = = = = Calculando o volume do cilindro = = = = =
                double vol = acir * altura;

            // == == == =Arredondando todos os valores encontrados = ==
                atotal = Double.valueOf(String.format(Locale.US,"%.3f", atotal));
                vol = Double.valueOf(String.format(Locale.US,"%.3f", vol));

            // == == == =TRANSFORMAÇÃO = == ==
            // Calculando a capacidade em litros do Cilindro = == ==
            // Capacidade = Volume ÷ 1000 = == ==

            if(CM.isChecked()){
                double litros = vol/1000.0;
                    litros = Double.valueOf(String.format(Locale.US,"%.3f", litros));

                // == == == =TRANSFORMAÇÃO cm para -> dm/ m = == ==
                        TextView resultadoA = (TextView) findViewById(R.id.resultado1);
                        // Area bands: below 1000000 it is shown unchanged. Above 99999999 it is
                        // divided by 10000 and shown in m². Between the two, it is divided by 100
                        // and shown in dm².
                        if(atotal < 1000000) {resultadoA.setText(nareatotal + " = " + atotal + " cm²");}
                        if(atotal > 999999.0) {
                            if(atotal > 99999999.0){
                                double area = atotal/10000.0;
                                area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                                resultadoA.setText(nareatotal + " = " + area + " m²");
                            }else{
                                double area = atotal/100.0;
                                area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                                resultadoA.setText(nareatotal + " = " + area + " dm²");
                            }}

                        // == == == ==Transformação cm para -> dm/ m ====
                        TextView resultadoV = (TextView) findViewById(R.id.resultado2);
                        // Volume steps by a factor of 1000 per length unit. Above 99999999 it is
                        // divided by 1000000 (m³); between the bands it is divided by 1000 (dm³).
                        // Example: r=100, h=100 gives vol 3141592.654, which lands in the middle
                        // band and shows as 3141.593 dm³, while atotal stays at 125663.706 cm².
                        if(vol < 1000000) {resultadoV.setText(nvolume + " = " + vol + " cm3");}
                        if(vol > 999999.0) {
                            if(vol > 99999999.0){
                                double volt = vol/1000000.0;
                                volt = Double.valueOf(String.format(Locale.US, "%.3f", volt));
                                resultadoV.setText(nvolume + " = " + volt + " m³");
                            }else{
                                double volt = vol/1000.0;
                                volt = Double.valueOf(String.format(Locale.US, "%.3f", volt));
                                resultadoV.setText(nvolume + " = " + volt + " dm³");
                            }}
                //==========================================
                            TextView resultadoLi = (TextView) findViewById(R.id.resultado3);
                            // Capacity bands: below 100000 the value is shown in liters. Above
                            // 9999999 it is divided by 100 and labelled nHLitros. Between the two,
                            // it is divided by 10 and labelled nDLitros. Both steps round to two
                            // decimals instead of three.
                            if(litros < 100000) {resultadoLi.setText(ncapacidade + " = " + litros + nLitros);}
                            if(litros > 99999.0) {
                                if(litros > 9999999.0){
                                    double litros2 = litros/100.0;
                                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                                    resultadoLi.setText(ncapacidade + " = " + litros2 + nHLitros);
                                }else{
                                    double litros2 = litros/10.0;
                                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                                    resultadoLi.setText(ncapacidade + " = " + litros2 + nDLitros);
                                }}}

            // With dm as the base, one dm³ holds one liter, so capacity equals the already rounded
            // volume.
            if(DM.isChecked()){
                double litros = vol;
                litros = Double.valueOf(String.format(Locale.US,"%.3f", litros));
                // == == ==Transformação dm para -> m/ dam = == ==
                TextView resultadoA = (TextView) findViewById(R.id.resultado1);
                // Same area bands as the cm block, stepping to m² and dam².
                if(atotal < 1000000) {resultadoA.setText(nareatotal + " = " + atotal + " dm²");}
                if(atotal > 999999.0) {
                    if(atotal > 99999999.0){
                        double area = atotal/10000.0;
                        area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                        resultadoA.setText(nareatotal + " = " + area + " dam²");
                    }else{
                        double area = atotal/100.0;
                        area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                        resultadoA.setText(nareatotal + " = " + area + " m²");
                    }}

                // == == == ==Transformação dm para -> m/ dam ====
                TextView resultadoV = (TextView) findViewById(R.id.resultado2);
                // Same volume bands as the cm block, stepping to m³ and dam³.
                if(vol < 1000000) {resultadoV.setText(nvolume + " = " + vol + " dm3");}
                if(vol > 999999.0) {
                    if(vol > 99999999.0){
                        double volt = vol/1000000.0;
                        volt = Double.valueOf(String.format(Locale.US, "%.3f", volt));
                        resultadoV.setText(nvolume + " = " + volt + " dam³");
                    }else{
                        double volt = vol/1000.0;
                        volt = Double.valueOf(String.format(Locale.US, "%.3f", volt));
                        resultadoV.setText(nvolume + " = " + volt + " m³");
                    }}
                //==========================================
                TextView resultadoLi = (TextView) findViewById(R.id.resultado3);
                // Same three capacity bands and two-decimal rounding as the cm block.
                if(litros < 100000) {resultadoLi.setText(ncapacidade + " = " + litros + nLitros);}
                if(litros > 99999.0) {
                    if(litros > 9999999.0){
                        double litros2 = litros/100.0;
                        litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                        resultadoLi.setText(ncapacidade + " = " + litros2 + nHLitros);
                    }else{
                        double litros2 = litros/10.0;
                        litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                        resultadoLi.setText(ncapacidade + " = " + litros2 + nDLitros);
                    }}}

            // With m as the base, one m³ holds 1000 liters. Example: vol 50 gives 50000 liters,
            // which falls in the nDLitros band and shows as 5000.0.
            if(M.isChecked()){
                double litros = vol * 1000;
                litros = Double.valueOf(String.format(Locale.US,"%.3f", litros));
                TextView resultadoA = (TextView) findViewById(R.id.resultado1);
                // Area bands as before, stepping to dam² and hm².
                if(atotal < 1000000) {resultadoA.setText(nareatotal + " = " + atotal + " m²");}
                if(atotal > 999999.0) {
                    if(atotal > 99999999.0){
                        double area = atotal/10000.0;
                        area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                        resultadoA.setText(nareatotal + " = " + area + " hm²");
                    }else{
                        double area = atotal/100.0;
                        area = Double.valueOf(String.format(Locale.US, "%.3f", area));
                        resultadoA.setText(nareatotal + " = " + area + " dam²");
                    }}

                // == == == ==Transformação m para -> dam/ hm ====
                TextView resultadoV = (TextView) findViewById(R.id.resultado2);
                // Volume bands as before, stepping to dam³ and hm³.
                if(vol < 1000000) {resultadoV.setText(nvolume + " = " + vol + " m3");}
                if(vol > 999999.0) {
                    if(vol > 99999999.0){
                        double volt = vol/1000000.0;
                        volt = Double.valueOf(String.format(Locale.US, "%.3f", volt));
                        resultadoV.setText(nvolume + " = " + volt + " hm³");
                    }else{
                        double volt = vol/1000.0;
                        volt = Double.valueOf(String.format(Locale.US, "%.3f", volt));
                        resultadoV.setText(nvolume + " = " + volt + " dam³");
                    }}
                //==========================================
                TextView resultadoLi = (TextView) findViewById(R.id.resultado3);
                // This block has four capacity bands instead of three. Below 10000 the value is
                // shown in liters. Up to 1000000 it is divided by 10 with nDLitros, and up to
                // 1000000000 by 100 with nHLitros. Above that it is divided by 1000 with nKLitros.
                // Example: vol 2000 gives 2000000 liters, shown as 20000.0 with nHLitros.
                if(litros < 10000) {resultadoLi.setText(ncapacidade + " = " + litros + nLitros);}
                if(litros > 9999 && litros < 1000000) {
                    double litros2 = litros/10.0;
                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                    resultadoLi.setText(ncapacidade + " = " + litros2 + nDLitros);
                }if(litros > 999999 && litros < 1000000000) {
                    double litros2 = litros/100.0;
                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                    resultadoLi.setText(ncapacidade + " = " + litros2 + nHLitros);
                } if(litros > 999999999.0) {
                    double litros2 = litros/1000.0;
                    litros2 = Double.valueOf(String.format(Locale.US, "%.2f", litros2));
                    resultadoLi.setText(ncapacidade + " = " + litros2 + nKLitros);
        }}}}
    }

    /**
     * Clears the radius and height plus all three result lines; the unit choice and the ad state
     * are kept.
     */
    public void novocalculo(View view) {
        EditText ra = (EditText) findViewById(R.id.Raio);
        EditText al = (EditText) findViewById(R.id.Altura);
        ra.setText("");
        al.setText("");

        TextView res1 = (TextView) findViewById(R.id.resultado1);
        TextView res2 = (TextView) findViewById(R.id.resultado2);
        TextView res3 = (TextView) findViewById(R.id.resultado3);
        res1.setText("");
        res2.setText("");
        res3.setText("");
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
     * The inform item opens the info screen and counts as handled. Every other item falls through
     * to the default handling, whose result is returned.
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
