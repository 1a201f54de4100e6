/*
 * Hosts the first fragment in its container and keeps a reference to it. It extends
 * AppCompatActivity directly, so AlpwActivityMain's started-screen count and unlock timer do not
 * see it.
 */
package best.hd.wallpapers.beautiful.model.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import best.hd.wallpapers.beautiful.model.activity.falp.FlapFragmentFirst;

public class AlpwActivityFirst extends AppCompatActivity {
    /**
     * Set in onCreate; each onCreate call adds a new fragment and replaces this reference.
     */
    public FlapFragmentFirst firstFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        FlapFragmentFirst firstFragment = new FlapFragmentFirst();
        this.firstFragment = firstFragment;
        transaction.add(2131230979, firstFragment, null);
        transaction.commit();
    }
}
