// Stands in for MagicIndicator's IPagerTitleView, written from the app's overrides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title told about selection and about page scrolls.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The title is going out of the selected place; leavePercent runs from 0 to 1.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The title is coming into the selected place; enterPercent runs from 0 to 1.
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
