// Stand-in for the daimajia slider's SliderLayout, not the maker's code: an AndroidX ViewPager of
// slides with a row of indicator dots, turning to the next slide every duration ms while cycling.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {
    public enum Transformer { Default }

    public enum PresetIndicators { Center_Bottom }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final PagerIndicator indicator;
    private long duration = 4000;
    private boolean cycling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = slides.get(position).getView();
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
        setPresetIndicator(PresetIndicators.Center_Bottom);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
        indicator.setCount(slides.size(), pager.getCurrentItem());
    }

    /**
     * This stub ignores the preset and keeps the pager's plain sliding, while the library installs
     * the page transformer the preset names.
     */
    public void setPresetTransformer(Transformer transformer) {
        // Default: the pager's own sliding
    }

    /**
     * The preset is ignored here, so the dots always sit centred at the bottom; the library places
     * its indicator where the chosen preset says.
     */
    public void setPresetIndicator(PresetIndicators preset) {
        if (indicator.getParent() != null) removeView(indicator);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
    }

    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startAutoCycle() {
        stopAutoCycle();
        cycling = true;
        postDelayed(next, duration);
    }

    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    /** One dot per slide; the current one uses the selected picture. */
    public static class PagerIndicator extends LinearLayout {
        private int selectedRes = android.R.drawable.radiobutton_on_background;
        private int unselectedRes = android.R.drawable.radiobutton_off_background;
        private int current;

        PagerIndicator(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        public void setIndicatorStyleResource(int selected, int unselected) {
            selectedRes = selected;
            unselectedRes = unselected;
            select(current);
        }

        void setCount(int count, int selected) {
            while (getChildCount() < count) addView(new ImageView(getContext()));
            select(selected);
        }

        void select(int position) {
            current = position;
            for (int i = 0; i < getChildCount(); i++) {
                ((ImageView) getChildAt(i)).setImageResource(i == position ? selectedRes : unselectedRes);
            }
        }
    }
}
