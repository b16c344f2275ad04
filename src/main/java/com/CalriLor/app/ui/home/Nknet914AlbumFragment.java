/*
 * Hosts a two-page album screen with a photo page and a record page. A tab bar stays in sync with
 * a swipeable pager, and an edit mode swaps that tab bar for an action menu. initView builds the
 * tabs and the pager, and initData then starts in normal mode. The edit, select, delete, share and
 * cancel buttons all go through onViewClicked. It either toggles the mode or posts an event tagged
 * with the current page index on the default EventBus. Each mode change is also broadcast as a
 * ModeEvent, with 1 for edit and 0 for normal.
 */
package com.CalriLor.app.ui.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import core.app.ui.event.DeleteEvent;
import core.app.ui.event.ModeEvent;
import core.app.ui.event.SelectEvent;
import core.app.ui.event.ShareEvent;
import core.app.ui.fragment.album.PhotoFragment;
import core.app.ui.fragment.album.RecordFragment;
import lib.core.ui.BaseFragment;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class Nknet914AlbumFragment extends BaseFragment {

    /**
     * These fields are assigned by Nknet914AlbumFragment_ViewBinding, so they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.tsid0723_viewPager)
    public ViewPager tsf0723mViewPager;
    @BindView(R.id.tsid0723_tabLayout)
    public CommonTabLayout tsf0723mTabLayout;

    /**
     * The action menu shown only in edit mode; it is always toggled opposite to the tab container.
     */
    @BindView(R.id.tsid0723_rl_menu_local_media)
    public View tsf0723rl_menu_local_media;
    @BindView(R.id.tsid0723_ib_edit)
    public View tsf0723ib_edit;
    /**
     * The tab container, visible in normal mode and hidden in edit mode.
     */
    @BindView(R.id.tsid0723_fl_tab)
    public View tsf0723fl_tab;

    /**
     * Page indices. They must match the order in which initView adds tabs and the cases in
     * TabPagerAdapter.getItem.
     */
    public final static int PAGE_PHOTO  = 0;
    public final static int PAGE_RECORD = 1;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_album;
    }

    /**
     * Hides the tabs, shows the action menu and posts ModeEvent(1) to subscribers.
     */
    public void showEditMode(){
        tsf0723fl_tab.setVisibility(View.GONE);
        tsf0723rl_menu_local_media.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new ModeEvent(1));
    }

    /**
     * Reverses showEditMode and posts ModeEvent(0).
     */
    public void showNormalMode(){
        tsf0723fl_tab.setVisibility(View.VISIBLE);
        tsf0723rl_menu_local_media.setVisibility(View.GONE);
        EventBus.getDefault().post(new ModeEvent(0));
    }

    @Override
    public void initData() {
        super.initData();
        // Each data load starts in normal mode, so the menu is hidden and ModeEvent(0) is posted.
        showNormalMode();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Both icon ids are zero, so the tabs carry titles only.
        mTabEntities.add(new TabItem(getString(R.string.phototsstr0723_),  0,0));
        mTabEntities.add(new TabItem(getString(R.string.tsstr0723_record), 0,0));
        tsf0723mTabLayout.setTabData(mTabEntities);
        // The pager titles are taken from the tab entities, so the adapter's getCount
        // (titles.length) matches the tab count; here both are 2.
        String[] mTitles = new String[mTabEntities.size()];
        for (int i = 0; i < mTabEntities.size(); i++) {
            mTitles[i] = mTabEntities.get(i).getTabTitle();
        }
        tsf0723mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mTitles));
        tsf0723mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a different tab moves the pager, which in turn fires onPageSelected
                // below; a reselect does nothing.
                tsf0723mViewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        tsf0723mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the pager's page and leaves edit mode whenever the
                // page changes, whether by a swipe or by a tab tap.
                tsf0723mTabLayout.setCurrentTab(position);
                showNormalMode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Highlights the first tab to match the pager, which starts at position 0.
        tsf0723mTabLayout.setCurrentTab(PAGE_PHOTO);
        // Keeps every other page alive. With 2 pages the limit is 2 - 1 = 1, so neither page
        // fragment is destroyed on a swipe.
        tsf0723mViewPager.setOffscreenPageLimit(tsf0723mViewPager.getAdapter().getCount() - 1);
        tsf0723mTabLayout.setIndicatorAnimEnable(true);
        tsf0723mTabLayout.setIndicatorBounceEnable(true);
    }

    /**
     * Creates the page fragment for a position on demand; the page count and page titles come from
     * the titles array.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private CharSequence[] titles;

        public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        /**
         * Only positions 0 and 1 produce a fragment, so getCount() must not exceed 2.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case PAGE_PHOTO:
                    return new PhotoFragment();
                case PAGE_RECORD:
                    return new RecordFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check, so position must be below titles.length.
            return titles[position];
        }
    }

    /**
     * Holds a tab title and two icon resource ids for CommonTabLayout.
     */
    public class TabItem implements CustomTabEntity {
        private String title;
        private int selectedIcon;
        private int unselectedIcon;

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    /**
     * One handler serves five buttons. Select, delete and share post an event carrying the current
     * page index; for example, delete on the record page posts DeleteEvent(1). An index other than
     * 0 or 1 posts nothing. These three actions stay in edit mode, which only cancel or a page
     * change leaves.
     */
    @OnClick({R.id.tsid0723_ib_edit, R.id.tsid0723_edit_select, R.id.tsid0723_edit_delete, R.id.tsid0723_edit_share, R.id.tsid0723_edit_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid0723_ib_edit:
                showEditMode();
                break;
            case R.id.tsid0723_edit_select:
                switch (tsf0723mViewPager.getCurrentItem()){
                    case PAGE_PHOTO:
                        EventBus.getDefault().post(new SelectEvent(PAGE_PHOTO));
                        break;
                    case PAGE_RECORD:
                        EventBus.getDefault().post(new SelectEvent(PAGE_RECORD));
                        break;
                }
                break;
            case R.id.tsid0723_edit_delete:
                switch (tsf0723mViewPager.getCurrentItem()) {
                    case PAGE_PHOTO:
                        EventBus.getDefault().post(new DeleteEvent(PAGE_PHOTO));
                        break;
                    case PAGE_RECORD:
                        EventBus.getDefault().post(new DeleteEvent(PAGE_RECORD));
                        break;
                }
                break;
            case R.id.tsid0723_edit_share:
                switch (tsf0723mViewPager.getCurrentItem()){
                    case PAGE_PHOTO:
                        EventBus.getDefault().post(new ShareEvent(PAGE_PHOTO));
                        break;
                    case PAGE_RECORD:
                        EventBus.getDefault().post(new ShareEvent(PAGE_RECORD));
                        break;
                }
                break;
            case R.id.tsid0723_edit_cancle:
                showNormalMode();
                break;
        }
    }
}
