/*
 * Computes a square's area and perimeter from its side, or its side and perimeter from its area,
 * and shows each with the unit picked by the checked radio button, moved to a larger unit as
 * values grow. onCreate sets up the toolbar and starts loading an interstitial ad. Each call to
 * calcular first tries to show that ad, then reads the two input fields, which must be filled one
 * at a time. novocalculo clears inputs and results, and the options menu opens the info screen.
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

public class Quadrado extends AppCompatActivity {

    //propaganda
    private InterstitialAd propag;
    /**
     * Both ad fields are set in onCreate. displayInterstitial reuses this request to load again,
     * so it relies on onCreate having run first.
     */
    private AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quadrado);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        //Coloca o Logo na tela da Bar
        toolbar.setLogo(R.drawable.ico);
        // Makes this toolbar the action bar, which is where onCreateOptionsMenu places its items.
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        //propagandas
        propag = new InterstitialAd(this);
        propag.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        // Loading starts right away so that an ad may be ready by the first calculation.
        propag.loadAd(adRequest);
        // The listener's onAdLoaded does nothing. Readiness is instead checked through isLoaded on
        // each displayInterstitial call.
        propag.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });

    }

    //Mostra propaganda
    public void displayInterstitial() {
        // Shows the ad only once loading has finished. Otherwise nothing is shown on this call.
        if (propag.isLoaded()) {
            propag.show();
        }
        // When isLoaded reports false here, a new load is requested with the shared request so
        // that a later call can show an ad.
        if (!propag.isLoaded()) {
            propag.loadAd(adRequest);
        }
    }


    /**
     * Order is fixed: ad attempt, then the validation toasts, then at most one of the two cases,
     * since their empty/non-empty conditions exclude each other. If no unit button is checked, or
     * a case writes nothing, the previous results stay on screen.
     */
    public void calcular(View view) {

        //Mostra propaganda
        displayInterstitial();

        //Pegando o valor das caixas de entrada
        EditText L = (EditText) findViewById(R.id.L);
        String campL = L.getText().toString();

        EditText A = (EditText) findViewById(R.id.A);
        String campA = A.getText().toString();

        //Opcoes de calculo
        RadioButton CM = (RadioButton) findViewById(R.id.bCM);
        RadioButton DM = (RadioButton) findViewById(R.id.bDM);
        RadioButton M = (RadioButton) findViewById(R.id.bM);

        //Pegando os Strings do resource em caso de transfereencia de pais
        String pre1 = getResources().getString(R.string.preencha_apenas_1_campo);
        String nareatotal = getResources().getString(R.string.area_total);
        String pre = getResources().getString(R.string.preencha_um_campo);
        String nperimetro = getResources().getString(R.string.perimetro);
        String nlateral = getResources().getString(R.string.lateral);

        //Mostrar mensagem de toast
        // Preencha apenas 1 campo
        if (!TextUtils.isEmpty(campL) && !TextUtils.isEmpty(campA)) {
            Toast.makeText(this, pre1, Toast.LENGTH_LONG).show();
        }

        // Preencha 1 campo
        if (TextUtils.isEmpty(campL) && TextUtils.isEmpty(campA)) {
            Toast.makeText(this, pre, Toast.LENGTH_LONG).show();
        }


        // --- CASO 1 --- //

        if (!TextUtils.isEmpty(campL) && TextUtils.isEmpty(campA)) {
            //Dados de entrada
            // Runs only when L holds text and A is empty. With both filled, or both empty, only
            // the toast above is shown and neither case computes anything. Text that is no
            // number, such as a lone decimal point, shows the same toast as an empty field.
            double lado;
            try {
                lado = Double.parseDouble(campL);
            } catch (NumberFormatException e) {
                Toast.makeText(this, pre, Toast.LENGTH_LONG).show();
                return;
            }
            //Formula
            double area = lado * lado;
            // Example: lado 2.5 gives area 6.25 and perimetro 10.0.
            double perimetro= 4 * lado;

            //Formatar
            area = Double.valueOf(String.format(Locale.US, "%.3f", area));
            // Together with the line above, rounds to three decimals by formatting and parsing
            // back. Locale.US fixes the decimal mark as '.', which Double.valueOf needs; a
            // comma-decimal locale would produce text it cannot parse. Example: area 1.52399025
            // becomes "1.524", then 1.524.
            perimetro = Double.valueOf(String.format(Locale.US, "%.3f", perimetro));

            //Resultados
            TextView res1 = (TextView) findViewById(R.id.resultado1);
            // resultado1 takes the area and resultado3 the perimeter.
            TextView res2 = (TextView) findViewById(R.id.resultado3);

            //Se for feito o calculo usando medida de comprimento
            if (CM.isChecked()) {

                // Areas below one million stay in cm². Above 999999 the value is rescaled,
                // overwriting the text above in the narrow band where both tests hold. Up to
                // 99999999 it is divided by 100 into dm², beyond that by 10000 into m². Example:
                // side 2000 cm gives 4000000 cm², shown as 40000.0 dm².
                if (area < 1000000) {
                    res1.setText(nareatotal  + " = " + area + " cm²");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                    double area2 = area / 10000;
                    area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                    // Concatenation uses Double.toString, so a rescaled value of 10^7 or more
                    // prints in exponent form, such as 1.0E8.
                    res1.setText(nareatotal + " = " + area2 + " m²");
                } else {
                    double area2 = area / 100;
                    area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                    res1.setText(nareatotal + " = " + area2 + " dm²");

                    }
                }


                // The perimeter is first written in cm. Then, when the area passes the same
                // bounds, it is rewritten with the matching length step: /10 to dm alongside dm²,
                // or /100 to m alongside m². Example: side 2000 cm gives 8000.0 cm, replaced by
                // 800.0 dm.
                if (perimetro < 1000000) {
                    res2.setText(nperimetro + " = " + perimetro + " cm");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                        double perimetro2 = perimetro / 100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " m");
                    } else {
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " dm");

                    }
                }
            }

            // Same scheme one unit up. dm² rescales to m² (/100) or dam² (/10000), and the
            // perimeter, again keyed to the area bounds, goes to m (/10) or dam (/100). The three
            // unit checks are separate ifs, not else-ifs, so if more than one were checked the
            // last one's text would stand.
            if (DM.isChecked()) {

                if (area < 1000000) {
                    res1.setText(nareatotal + " = " + area + " dm²");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                        double area2 = area / 10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " dam²");

                    } else {
                        double area2 = area / 100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " m²");

                    }
                }


                if (perimetro < 1000000) {
                    res2.setText(nperimetro + " = " + perimetro + " dm");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                        double perimetro2 = perimetro / 100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " dam");
                    } else {
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " m");
                    }
                }
            }


            // Metre input moves to dam² (/100) or hm² (/10000), and to dam (/10) or hm (/100),
            // with the same area-based bounds.
            if (M.isChecked()) {

                if (area < 1000000) {
                    res1.setText(nareatotal + " = " + area + " m²");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                        double area2 = area / 10000;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " hm²");
                    } else {
                        double area2 = area / 100;
                        area2 = Double.valueOf(String.format(Locale.US, "%.3f", area2));
                        res1.setText(nareatotal + " = " + area2 + " dam²");
                    }
                }


                if (perimetro < 1000000) {
                    res2.setText(nperimetro + " = " + perimetro + " m");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                        double perimetro2 = perimetro / 100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " hm");
                    } else {
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " dam");
                    }
                }
            }
        }



        // --- CASO 2 --- //

        if (TextUtils.isEmpty(campL) && !TextUtils.isEmpty(campA)) {
            //Dados de entrada
            // Runs only when A holds text and L is empty. The side is the square root of the area.
            double area;
            try {
                area = Double.parseDouble(campA);
            } catch (NumberFormatException e) {
                Toast.makeText(this, pre, Toast.LENGTH_LONG).show();
                return;
            }
            //Formula
            double lado = Math.sqrt(area);
            // A negative area makes lado NaN. NaN survives the format-and-parse rounding and fails
            // every comparison below, so nothing is written and earlier results remain. Example:
            // area 6.25 gives lado 2.5 and perimetro 10.0.
            double perimetro= 4 * lado;

            //Formatar
            lado = Double.valueOf(String.format(Locale.US, "%.3f", lado));
            perimetro = Double.valueOf(String.format(Locale.US, "%.3f", perimetro));



            //Resultados
            TextView res1 = (TextView) findViewById(R.id.resultado1);
            // resultado1 takes the side here instead of the area, and resultado3 still takes the
            // perimeter.
            TextView res2 = (TextView) findViewById(R.id.resultado3);

            //Se for feito o calculo usando medida de comprimento
            if (CM.isChecked()) {

                // The side is tested against its own bounds. Below one million it stays in cm, up
                // to 99999999 it is divided by 10 into dm, and beyond that by 100 into m.
                if (lado < 1000000) {
                    res1.setText(nlateral + " = " + lado + " cm");
                }
                if (lado > 999999) {
                    if (lado > 99999999) {
                        double lado2 = lado / 100;
                        lado2 = Double.valueOf(String.format(Locale.US, "%.3f", lado2));
                        res1.setText(nlateral + " = " + lado2 + " m");
                    } else {
                        double lado2 = lado / 10;
                        lado2 = Double.valueOf(String.format(Locale.US, "%.3f", lado2));
                        res1.setText(nlateral + " = " + lado2 + " dm");

                    }
                }


                // In this branch the perimeter's unit follows the area bounds, so side and
                // perimeter can end up in different units. Example: area 4000000 cm² gives side
                // 2000.0 cm, but perimeter 8000 cm is rewritten as 800.0 dm.
                if (perimetro < 1000000) {
                    res2.setText(nperimetro + " = " + perimetro + " cm");
                }
                if (area > 999999) {
                    if (area > 99999999) {
                        double perimetro2 = perimetro / 100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " m");
                    } else {
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " dm");
                    }
                }
            }

            // From here on the perimeter is tested against its own value rather than the area,
            // with the same bounds. It stays in dm below one million, goes to m (/10) up to
            // 99999999, and to dam (/100) beyond.
            if (DM.isChecked()) {

                if (lado < 1000000) {
                    res1.setText(nlateral + " = " + lado + " dm");
                }
                if (lado > 999999) {
                    if (lado > 99999999) {
                        double lado2 = lado / 100;
                        lado2 = Double.valueOf(String.format(Locale.US, "%.3f", lado2));
                        res1.setText(nlateral + " = " + lado2 + " dam");
                    } else {
                        double lado2 = lado / 10;
                        lado2 = Double.valueOf(String.format(Locale.US, "%.3f", lado2));
                        res1.setText(nlateral + " = " + lado2 + " m");
                    }
                }


                if (perimetro < 1000000) {
                    res2.setText(nperimetro + " = " + perimetro + " dm");
                }
                if (perimetro > 999999) {
                    if (perimetro > 99999999) {
                        double perimetro2 = perimetro / 100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " dam");
                    } else {
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " m");
                    }
                }
            }


            // Metre input: side and perimeter each move to dam (/10) or hm (/100) by their own
            // bounds.
            if (M.isChecked()) {

                if (lado < 1000000) {
                    res1.setText(nlateral + " = " + lado + " m");
                }
                if (lado > 999999) {
                    if (lado > 99999999) {
                        double lado2 = lado / 100;
                        lado2 = Double.valueOf(String.format(Locale.US, "%.3f", lado2));
                        res1.setText(nlateral + " = " + lado2 + " hm");
                    } else {
                        double lado2 = lado / 10;
                        lado2 = Double.valueOf(String.format(Locale.US, "%.3f", lado2));
                        res1.setText(nlateral + " = " + lado2 + " dam");
                    }
                }


                if (perimetro < 1000000) {
                    res2.setText(nperimetro + " = " + perimetro + " m");
                }
                if (perimetro > 999999) {
                    if (perimetro > 99999999) {
                        double perimetro2 = perimetro / 100;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " hm");
                    } else {
                        double perimetro2 = perimetro/10;
                        perimetro2 = Double.valueOf(String.format(Locale.US, "%.3f", perimetro2));
                        res2.setText(nperimetro + " = " + perimetro2 + " dam");
                    }
                }
            }
        }
    }

    /**
     * Empties both inputs and both result views, so the next calcular call starts from blank
     * fields. The ad state is left as it is.
     */
    public void novocalculo(View view) {
        //O usuário limpa a tela para um novo cálculo
        EditText L = (EditText) findViewById(R.id.L);
        EditText A = (EditText) findViewById(R.id.A);
        L.setText("");
        A.setText("");
        TextView res1 = (TextView) findViewById(R.id.resultado1);
        res1.setText("");
        TextView res2 = (TextView) findViewById(R.id.resultado3);
        res2.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Infla o menu, adicionando ao action bar de cima
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Only the inform item is handled here, by starting the info activity and reporting true.
     * Every other item goes to the superclass, and its answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle estimulo do menu
        int id = item.getItemId();

        boolean retValue;
        if (id == R.id.inform) {

            //abre a activity info
            Intent IntentActivity_info = new Intent(this, info.class);
            startActivity(IntentActivity_info);

            retValue = true;
        } else {

            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
}
}
