/*
 * Base activity for screens with a toolbar, a TabLayout and a ViewPager2, all bound with
 * ButterKnife from the activity_slide layout. The toolbar serves as the action bar, with its title
 * hidden and an up arrow shown.
 */
package pl.melvoza.garralix.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import pl.torrevex.R;

public abstract class SlideActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.slide_activity_viewpager_tab)
    public TabLayout tabLayout;

    @BindView(R.id.slide_activity_viewpager)
    public ViewPager2 viewPager;

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        // ButterKnife.bind looks the annotated fields up in the content view, so it must follow
        // setContentView. setupToolbar must follow it because it uses toolbar.
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back. The superclass handler still runs afterwards, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
