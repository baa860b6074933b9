/*
 * Drives each figure screen through Robolectric as a user would: helpers type into fields by id,
 * click views found by their visible text, and read back results and the latest toast. Every test
 * opens fresh screens with abre, so no screen state crosses tests. TELAS lists, per screen, the
 * fields a calculation needs, the alternative field it must leave empty and its result views. The
 * loop tests run the same checks over all seven screens from that table.
 */
package com.belrelin.geometria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The seven screens as the app runs them: inputs typed, unit radios and the layout's buttons
 * clicked, results and toasts read back.
 */
@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    /** A screen: the inputs a calculation needs, the one it must leave empty, and its results. */
    private static class Tela {
        /**
         * The activity under test, opened fresh by each loop test.
         */
        final Class<? extends Activity> classe;
        /**
         * Ids of the fields a valid calculation needs; the loop tests write "2" into each before
         * clicking Calcular.
         */
        final int[] preencher;
        /**
         * The alternative input that a one-field screen takes instead, which must stay empty. It
         * is empty where every field is required, which sends the warning test to its all-fields
         * branch.
         */
        final int[] outros;
        /**
         * Every result view of the screen; Novo cálculo must leave all of them empty.
         */
        final int[] resultados;

        Tela(Class<? extends Activity> classe, int[] preencher, int[] outros, int[] resultados) {
            this.classe = classe;
            this.preencher = preencher;
            this.outros = outros;
            this.resultados = resultados;
        }
    }

    /**
     * Quadrado, circuferencia and cuboActivity accept either of two inputs, such as side L or area
     * A. The other four need every listed field.
     */
    private static final Tela[] TELAS = {
            new Tela(Quadrado.class, new int[]{R.id.L}, new int[]{R.id.A},
                    new int[]{R.id.resultado1, R.id.resultado3}),
            new Tela(Retangulo.class, new int[]{R.id.L, R.id.B}, new int[]{},
                    new int[]{R.id.resultado1, R.id.resultado2}),
            new Tela(circuferencia.class, new int[]{R.id.R}, new int[]{R.id.A},
                    new int[]{R.id.resultado1, R.id.resultado2}),
            new Tela(cuboActivity.class, new int[]{R.id.L}, new int[]{R.id.v},
                    new int[]{R.id.resultado1, R.id.resultado2, R.id.resultado3}),
            new Tela(paralelepipedo.class, new int[]{R.id.A, R.id.B, R.id.L}, new int[]{},
                    new int[]{R.id.resultado1, R.id.resultado2, R.id.resultado3}),
            new Tela(cilindroActivity.class, new int[]{R.id.Raio, R.id.Altura}, new int[]{},
                    new int[]{R.id.resultado1, R.id.resultado2, R.id.resultado3}),
            new Tela(cone.class, new int[]{R.id.A, R.id.R}, new int[]{},
                    new int[]{R.id.resultado1, R.id.resultado2, R.id.resultado3,
                            R.id.resultado4}),
    };

    private static Activity abre(Class<? extends Activity> classe) {
        // setup() runs create, start and resume, so the layout exists and any ad request made at
        // creation is already logged when this returns.
        return Robolectric.buildActivity(classe).setup().get();
    }

    /**
     * Sets the text directly, with no key events. The id must name a TextView, or the cast throws.
     */
    private static void escreve(Activity tela, int id, String texto) {
        ((TextView) tela.findViewById(id)).setText(texto);
    }

    private static String le(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Clicks the view whose whole text is the given one, as a user would. */
    private static void clica(Activity tela, String texto) {
        // findViewsWithText matches any view whose text contains the string, ignoring case, so "m"
        // also finds "cm" and "dm". The exact comparison below picks the intended view.
        ArrayList<View> achados = new ArrayList<>();
        tela.getWindow().getDecorView().findViewsWithText(achados, texto,
                View.FIND_VIEWS_WITH_TEXT);
        for (View v : achados) {
            if (((TextView) v).getText().toString().equals(texto)) {
                v.performClick();
                return;
            }
        }
        // Fails the test when no view has exactly this label, instead of silently clicking
        // nothing.
        throw new AssertionError("no view with the text " + texto);
    }

    /**
     * The unit radio is clicked before Calcular so the calculation sees the chosen unit. The unit
     * label must equal the radio's text exactly, e.g. "cm".
     */
    private static void calcula(Activity tela, String unidade) {
        clica(tela, unidade);
        clica(tela, "Calcular");
    }

    /** Clicks Calcular and returns the toast it showed, or null. */
    private static String aviso(Activity tela) {
        // Clears earlier toasts, so a null result means this click showed none, not that an older
        // toast was kept.
        ShadowToast.reset();
        clica(tela, "Calcular");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void quadradoPeloLadoEPelaArea() {
        Activity tela = abre(Quadrado.class);
        escreve(tela, R.id.L, "3");
        calcula(tela, "cm");
        assertEquals("Área total = 9.0 cm²", le(tela, R.id.resultado1));
        assertEquals("Perímetro = 12.0 cm", le(tela, R.id.resultado3));

        // The side is cleared first; otherwise a filled side plus a filled area would give the
        // only-one-field toast.
        escreve(tela, R.id.L, "");
        escreve(tela, R.id.A, "2");
        calcula(tela, "dm");
        // Area 2 gives side √2 = 1.41421…, expected as 1.414. The perimeter 4 × 1.41421 = 5.65685
        // is expected as 5.657.
        assertEquals("Lado = 1.414 dm", le(tela, R.id.resultado1));
        assertEquals("Perímetro = 5.657 dm", le(tela, R.id.resultado3));

        // A lone decimal point is no number: the toast, and no crash.
        escreve(tela, R.id.A, ".");
        assertEquals("Preencha um campo", aviso(tela));
        escreve(tela, R.id.A, "");
        escreve(tela, R.id.L, ".");
        assertEquals("Preencha um campo", aviso(tela));
    }

    @Test
    public void retanguloPelosDoisLados() {
        Activity tela = abre(Retangulo.class);
        escreve(tela, R.id.L, "2");
        escreve(tela, R.id.B, "3");
        calcula(tela, "m");
        assertEquals("Área total = 6.0 m²", le(tela, R.id.resultado1));
        assertEquals("Perímetro = 10.0 m", le(tela, R.id.resultado2));

        escreve(tela, R.id.L, "10000");
        escreve(tela, R.id.B, "20000");
        calcula(tela, "m");
        // 2 × 10^8 m² is expected in hm², each worth 10^4 m², hence 20000.0.
        assertEquals("Área total = 20000.0 hm²", le(tela, R.id.resultado1));

        escreve(tela, R.id.L, ".");
        assertEquals("Preencha todos os campos", aviso(tela));
    }

    @Test
    public void circunferenciaPeloRaioEPelaArea() {
        Activity tela = abre(circuferencia.class);
        escreve(tela, R.id.R, "5");
        calcula(tela, "cm");
        // π × 5² = 78.5398 is expected as 78.54, and 2π × 5 = 31.4159 as 31.416.
        assertEquals("Área total = 78.54 cm²", le(tela, R.id.resultado1));
        assertEquals("Perímetro = 31.416 cm", le(tela, R.id.resultado2));

        escreve(tela, R.id.R, "");
        escreve(tela, R.id.A, "314.159");
        calcula(tela, "m");
        // r = √(314.159 / π) = 9.99999…, expected as 10.0; the perimeter 2π × 10 gives 62.832.
        assertEquals("Raio = 10.0 m", le(tela, R.id.resultado1));
        assertEquals("Perímetro = 62.832 m", le(tela, R.id.resultado2));

        escreve(tela, R.id.A, "100000000000000000");
        calcula(tela, "m");
        // √(10^17 / π) ≈ 1.784 × 10^8 m, expected in hectometres as 1784124.116.
        assertEquals("Raio = 1784124.116 hm", le(tela, R.id.resultado1));
        escreve(tela, R.id.A, ".");
        assertEquals("Preencha um campo", aviso(tela));

        escreve(tela, R.id.A, "");
        escreve(tela, R.id.R, "10000");
        calcula(tela, "m");
        // π × 10000² ≈ 3.1416 × 10^8 m² is divided by 10^4 for hm², giving 31415.927.
        assertEquals("Área total = 31415.927 hm²", le(tela, R.id.resultado1));
        escreve(tela, R.id.R, ".");
        assertEquals("Preencha um campo", aviso(tela));
    }

    @Test
    public void cuboPeloLadoEPeloVolume() {
        Activity tela = abre(cuboActivity.class);
        escreve(tela, R.id.L, "20");
        calcula(tela, "cm");
        // 6 × 20² = 2400 cm² and 20³ = 8000 cm³, and 8000 cm³ is 8 litres.
        assertEquals("Área total = 2400.0 cm²", le(tela, R.id.resultado1));
        assertEquals("Volume = 8000.0 cm3", le(tela, R.id.resultado2));
        assertEquals("Capacidade = 8.0 litros", le(tela, R.id.resultado3));

        escreve(tela, R.id.L, "");
        escreve(tela, R.id.v, "27");
        calcula(tela, "m");
        // Volume 27 m³ gives side ∛27 = 3, area 6 × 3² = 54 m² and capacity 27 × 1000 = 27000
        // litres.
        assertEquals("Área total = 54.0 m²", le(tela, R.id.resultado1));
        assertEquals("Lado = 3.0 m", le(tela, R.id.resultado2));
        assertEquals("Capacidade = 27000.0 litros", le(tela, R.id.resultado3));

        escreve(tela, R.id.v, ".");
        assertEquals("Preencha um campo", aviso(tela));
        escreve(tela, R.id.v, "");
        escreve(tela, R.id.L, ".");
        assertEquals("Preencha um campo", aviso(tela));
    }

    @Test
    public void paralelepipedoSomaAsSeisFaces() {
        Activity tela = abre(paralelepipedo.class);
        escreve(tela, R.id.B, "2");
        escreve(tela, R.id.A, "3");
        escreve(tela, R.id.L, "4");
        calcula(tela, "cm");
        // Faces 2×3, 2×4 and 3×4 each appear twice: 2 × (6 + 8 + 12) = 52. The volume of 24 cm³ is
        // 0.024 litres, expected as 0.02.
        assertEquals("Área total = 52.0 cm²", le(tela, R.id.resultado1));
        assertEquals("Volume = 24.0 cm3", le(tela, R.id.resultado2));
        assertEquals("Capacidade = 0.02 litros", le(tela, R.id.resultado3));

        escreve(tela, R.id.B, "5000");
        escreve(tela, R.id.A, "5000");
        escreve(tela, R.id.L, "5000");
        calcula(tela, "m");
        // The area 2 × 3 × 5000² = 1.5 × 10^8 m² is 15000 hm². The volume 5000³ = 1.25 × 10^11 m³,
        // divided by 10^6, gives 125000 hm³.
        assertEquals("Área total = 15000.0 hm²", le(tela, R.id.resultado1));
        assertEquals("Volume = 125000.0 hm³", le(tela, R.id.resultado2));

        escreve(tela, R.id.L, ".");
        assertEquals("Preencha todos os campos", aviso(tela));
    }

    @Test
    public void cilindroPeloRaioEAltura() {
        Activity tela = abre(cilindroActivity.class);
        escreve(tela, R.id.Raio, "1");
        escreve(tela, R.id.Altura, "2");
        calcula(tela, "dm");
        // Two bases of 2π × 1² plus a side of 2π × 1 × 2 make 6π = 18.8496, expected as 18.85. The
        // volume π × 1² × 2 = 6.283 dm³ equals 6.283 litres.
        assertEquals("Área total = 18.85 dm²", le(tela, R.id.resultado1));
        assertEquals("Volume = 6.283 dm3", le(tela, R.id.resultado2));
        assertEquals("Capacidade = 6.283 litros", le(tela, R.id.resultado3));

        escreve(tela, R.id.Raio, ".");
        assertEquals("Preencha todos os campos", aviso(tela));
    }

    @Test
    public void conePelaAlturaERaio() {
        Activity tela = abre(cone.class);
        escreve(tela, R.id.A, "4");
        escreve(tela, R.id.R, "3");
        calcula(tela, "cm");
        // Slant L = √(4² + 3²) = 5. The area is π × 3 × (3 + 5) = 24π = 75.398, and the volume π ×
        // 3² × 4 / 3 = 12π = 37.699 cm³, about 0.04 litres.
        assertEquals("Área total = 75.398 cm²", le(tela, R.id.resultado1));
        assertEquals("Volume = 37.699 cm3", le(tela, R.id.resultado2));
        assertEquals("Capacidade = 0.04 litros", le(tela, R.id.resultado3));
        assertEquals("Valor de L = 5.0 cm", le(tela, R.id.resultado4));

        escreve(tela, R.id.A, "3");
        escreve(tela, R.id.R, "10000");
        calcula(tela, "m");
        // The slant is ≈ 10000.00045, so the area π × 10000 × (10000 + L) ≈ 6.2832 × 10^8 m² gives
        // 62831.854 hm². The volume π × 10000² × 3 / 3 ≈ 3.1416 × 10^8 m³ gives 314.159 hm³.
        assertEquals("Área total = 62831.854 hm²", le(tela, R.id.resultado1));
        assertEquals("Volume = 314.159 hm³", le(tela, R.id.resultado2));

        escreve(tela, R.id.A, ".");
        assertEquals("Preencha todos os campos", aviso(tela));
    }

    @Test
    public void valoresGrandesSobemDeUnidade() {
        Activity quadrado = abre(Quadrado.class);
        escreve(quadrado, R.id.L, "2000");
        calcula(quadrado, "cm");
        // 2000² = 4 × 10^6 cm² is 40000 dm² at 100 cm² each, and the 8000 cm perimeter is 800 dm.
        assertEquals("Área total = 40000.0 dm²", le(quadrado, R.id.resultado1));
        assertEquals("Perímetro = 800.0 dm", le(quadrado, R.id.resultado3));

        Activity cubo = abre(cuboActivity.class);
        escreve(cubo, R.id.L, "100");
        calcula(cubo, "dm");
        // 100³ = 10^6 dm³ is 1000 m³, and 10^6 litres is expected as 100000 decalitros.
        assertEquals("Volume = 1000.0 m³", le(cubo, R.id.resultado2));
        assertEquals("Capacidade = 100000.0 decalitros", le(cubo, R.id.resultado3));
    }

    @Test
    public void metrosSobemDuasUnidadesParaHectometros() {
        Activity tela = abre(Quadrado.class);
        escreve(tela, R.id.L, "20000");
        calcula(tela, "m");
        // 4 × 10^8 m² is expected in hm² (10^4 m² each), not dam², and the 80000 m perimeter as
        // 800 hm.
        assertEquals("Área total = 40000.0 hm²", le(tela, R.id.resultado1));
        assertEquals("Perímetro = 800.0 hm", le(tela, R.id.resultado3));
    }

    @Test
    public void avisosDeCamposVaziosOuDuplos() {
        for (Tela t : TELAS) {
            Activity tela = abre(t.classe);
            String nome = t.classe.getSimpleName();
            if (t.outros.length > 0) {
                // One field of two: both filled, then both empty.
                escreve(tela, t.preencher[0], "2");
                escreve(tela, t.outros[0], "2");
                assertEquals(nome, "Preencha apenas 1 campo", aviso(tela));
                // The screen is fresh, so an empty resultado1 shows that the refused calculation
                // wrote nothing.
                assertEquals(nome, "", le(tela, R.id.resultado1));
                escreve(tela, t.preencher[0], "");
                escreve(tela, t.outros[0], "");
                assertEquals(nome, "Preencha um campo", aviso(tela));
            } else {
                // Every field needed: each one left empty in turn.
                for (int vazio : t.preencher) {
                    for (int id : t.preencher) {
                        // Every needed field gets "2" except the one under test, so each toast
                        // comes from exactly one empty field.
                        escreve(tela, id, id == vazio ? "" : "2");
                    }
                    assertEquals(nome, "Preencha todos os campos", aviso(tela));
                    assertEquals(nome, "", le(tela, R.id.resultado1));
                }
            }
        }
    }

    @Test
    public void novoCalculoLimpaCamposEResultados() {
        for (Tela t : TELAS) {
            Activity tela = abre(t.classe);
            String nome = t.classe.getSimpleName();
            // Only the needed fields are filled, so the first Calcular succeeds even with no unit
            // radio clicked.
            for (int id : t.preencher) {
                escreve(tela, id, "2");
            }
            clica(tela, "Calcular");
            assertFalse(nome, le(tela, R.id.resultado1).isEmpty());
            // The alternative field is filled after the calculation, so Novo cálculo must also
            // clear input that was never used.
            for (int id : t.outros) {
                escreve(tela, id, "2");
            }
            clica(tela, "Novo cálculo");
            for (int[] ids : new int[][]{t.preencher, t.outros, t.resultados}) {
                for (int id : ids) {
                    assertEquals(nome, "", le(tela, id));
                }
            }
        }
    }

    @Test
    public void menuInformAbreInfo() {
        for (Tela t : TELAS) {
            Activity tela = abre(t.classe);
            // AppCompat fills the toolbar menu in a task posted to the main looper, so queued
            // tasks run before the menu is searched.
            shadowOf(Looper.getMainLooper()).idle();
            Toolbar barra = (Toolbar) tela.findViewById(R.id.toolbar);
            MenuItem item = barra.getMenu().findItem(R.id.inform);
            assertNotNull(t.classe.getSimpleName(), item);
            // Invokes the item as a tap would, so the screen's own menu handling must start info.
            barra.getMenu().performIdentifierAction(R.id.inform, 0);
            Intent aberta = shadowOf(tela).getNextStartedActivity();
            assertEquals(info.class.getName(), aberta.getComponent().getClassName());
        }
        Activity info = Robolectric.buildActivity(info.class).setup().get();
        ViewGroup conteudo = (ViewGroup) info.findViewById(android.R.id.content);
        // Expects the first child of the info content view to be a TextView whose text names both
        // buttons.
        String texto = ((TextView) conteudo.getChildAt(0)).getText().toString();
        assertTrue(texto.contains("Calcular") && texto.contains("Novo cálculo"));
    }

    @Test
    public void anuncioPedidoAoCriarEACadaCalculo() {
        for (Tela t : TELAS) {
            // Each loadAd call logs one line under "Ads", and the log keeps entries from earlier
            // screens in this test, so the count is taken as a difference.
            int antes = ShadowLog.getLogsForTag("Ads").size();
            Activity tela = abre(t.classe);
            assertEquals(t.classe.getSimpleName(), antes + 1,
                    ShadowLog.getLogsForTag("Ads").size());
            clica(tela, "Calcular");
            clica(tela, "Calcular");
            // One request at creation plus one per Calcular click, even though both clicks happen
            // with empty fields and only raise a toast.
            assertEquals(t.classe.getSimpleName(), antes + 3,
                    ShadowLog.getLogsForTag("Ads").size());
        }
    }
}
