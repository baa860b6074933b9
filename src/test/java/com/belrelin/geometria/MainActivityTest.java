/*
 * Asks the package manager which activity the manifest marks as the launcher and starts that one.
 * It then clicks each figure button by its label and checks the class the started Intent targets.
 * Finally it creates that target screen, so a button counts only if it really opens its screen.
 */
package com.belrelin.geometria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a launcher does: the manifest's launch intent decides which screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cadaBotaoAbreSuaTela() throws Exception {
        // The intent comes from the manifest's launcher entry. If no launcher activity is
        // declared, this is null and the next line fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belrelin.geometria");
        Class<? extends Activity> inicial = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start and resume, so the buttons exist before they are searched
        // for.
        Activity main = Robolectric.buildActivity(inicial, launch).setup().get();

        String[] botoes = {"Quadrado", "Retângulo", "Circunferência", "Cubo", "Paralelepípedo",
                "Cilindro", "Cone"};
        List<Class<? extends Activity>> telas = Arrays.asList(Quadrado.class, Retangulo.class, circuferencia.class,
                cuboActivity.class, paralelepipedo.class, cilindroActivity.class, cone.class);
        for (int i = 0; i < botoes.length; i++) {
            ArrayList<View> achados = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(achados, botoes[i],
                    View.FIND_VIEWS_WITH_TEXT);
            // Labels match as case-insensitive substrings, so each must appear in exactly one
            // view's text.
            assertEquals(botoes[i], 1, achados.size());
            achados.get(0).performClick();
            // Takes the oldest Intent this activity started that has not yet been taken, so each
            // loop pass sees the Intent from its own click.
            Intent aberta = shadowOf(main).getNextStartedActivity();
            assertEquals(telas.get(i).getName(), aberta.getComponent().getClassName());
            // The screen the button names really opens.
            Robolectric.buildActivity(telas.get(i), aberta).setup();
        }
    }
}
