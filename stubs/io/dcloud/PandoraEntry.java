package io.dcloud;

import android.app.Activity;

/**
 * Stand-in for the app runtime's launcher activity, which no registry serves.
 */
public class PandoraEntry extends Activity {
}
