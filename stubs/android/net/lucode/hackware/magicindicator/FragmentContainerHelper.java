// Stands in for MagicIndicator's FragmentContainerHelper, written from the app's calls.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Drives a MagicIndicator without a ViewPager: each selected index is marked at once and the
 * indicator is animated from the last index to it.
 */
public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private ValueAnimator scrollAnimator;
    private int lastIndex;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastIndex) {
            return;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // The library's helper also reports scroll-state changes (settling, then idle when the
        // animation ends); this stub passes on only the selection and the scroll positions.
        magicIndicator.onPageSelected(selectedIndex);
        scrollAnimator = ValueAnimator.ofFloat(lastIndex, selectedIndex);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(interpolator);
        scrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            magicIndicator.onPageScrolled(position, value - position, 0);
        });
        scrollAnimator.start();
        lastIndex = selectedIndex;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
