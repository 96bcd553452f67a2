/*
 * Supplies the onboarding ViewPager with one centered TextView per string of the onboarding_pages
 * array. The pager calls getCount for the page total, instantiateItem to build a page and add it
 * to the container, and destroyItem to remove it again. The page view itself is the key object
 * handed back to the pager, which is why isViewFromObject compares by identity.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.launcher.launcher2022.R;

/**
 * The three onboarding pages, one text each.
 */
public class OnboardingAdapter extends PagerAdapter {

    private final Context context;
    private final String[] pages;

    public OnboardingAdapter(Context context) {
        this.context = context;
        // The strings are read once here, so the page count stays fixed for the adapter's
        // lifetime.
        this.pages = context.getResources().getStringArray(R.array.onboarding_pages);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        // A plain number here is taken in scaled pixels (sp), so the text follows the user's font
        // size setting.
        page.setTextSize(22);
        // The pager only asks for positions from 0 to getCount() - 1, so the index stays inside
        // the array.
        page.setText(pages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
