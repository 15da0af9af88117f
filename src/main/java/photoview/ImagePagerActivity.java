/*
 * Builds a ViewPager whose pages are ImageViews created on demand. instantiateItem loads the
 * page's URL with Glide, adds the view to the container and returns the view itself as the page's
 * key, and destroyItem removes that same view again. The text of the indicator is set in two
 * places: a page-change listener updates it on each swipe, and the last lines of onCreate set it
 * for the starting page.
 */
package photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixreren.contractor.R;

/**
 * Full-screen pictures to page through: the "image_urls" extra, starting at "image_index", with "n/total"
 * below. Tapping a picture closes the screen.
 */
public class ImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        // A missing extra gives an empty pager rather than reading the length of a null array.
        final int count = urls == null ? 0 : urls.length;
        final TextView indicator = (TextView) findViewById(R.id.tv_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This holds because instantiateItem returns the ImageView itself as the key for
                // its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                Glide.with(ImagePagerActivity.this).load(urls[position]).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five pages shows 3/5.
                indicator.setText((position + 1) + "/" + count);
            }
        });
        // A missing extra defaults to the first page.
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        // For index 0 the pager is already on that page and reports no selection, so the indicator
        // is set here; with no pages it stays empty instead of showing 1/0.
        indicator.setText(count == 0 ? "" : (index + 1) + "/" + count);
    }
}
