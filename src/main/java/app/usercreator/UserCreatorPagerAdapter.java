/*
 * Adapter over a fixed list of already-built BaseUserCreatorFragment pages, handing them to
 * ViewPager2 by position. Item ids come from page type rather than position, and containsItem
 * answers for those same ids, so FragmentStateAdapter can match existing fragments to items.
 * Failures while creating or binding pages are reported through ErrorReporting. Because the
 * adapter returns the very instances it holds, propagateUserData and refreshTypedFragment can
 * reach the live pages directly.
 */
package app.usercreator;

import androidx.recyclerview.widget.RecyclerView;

import app.discounts.search.DiscountSearchFragment;
import app.selsaro.SelsaRoFragment;
import app.usercreator.personalinfo.UserCreatorPersonalInfoFragment;
import birthday.ui.UserCreatorBirthdayFragment;
import usercreator.discountcards.UserCreatorDiscountCardsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.UpdateUser;

import i7.ErrorReporting;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class UserCreatorPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Page instances given by the host, in display order; nothing here adds to or removes from it,
     * so getItemCount and positions stay fixed.
     */
    private final List fragments;

    public UserCreatorPagerAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, List fragmentList) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        this.fragments = fragmentList;
    }

    /**
     * Answers for the type-based ids of getItemId: ids 0 to 4 count as present only while the list
     * holds a page of the matching type, and any other id is absent. Example: id 2 is present only
     * if some page is a DiscountSearchFragment.
     */
    @Override
    public boolean containsItem(long itemId) {
        if (itemId == 0) {
            List list = this.fragments;
            Collection matches = new ArrayList();
            for (Object obj : list) {
                if (obj instanceof UserCreatorBirthdayFragment) {
                    matches.add(obj);
                }
            }
            if (!matches.isEmpty()) {
                return true;
            }
        } else if (itemId == 1) {
            List list2 = this.fragments;
            Collection matches2 = new ArrayList();
            for (Object obj2 : list2) {
                if (obj2 instanceof UserCreatorPersonalInfoFragment) {
                    matches2.add(obj2);
                }
            }
            if (!matches2.isEmpty()) {
                return true;
            }
        } else if (itemId == 2) {
            List list3 = this.fragments;
            Collection matches3 = new ArrayList();
            for (Object obj3 : list3) {
                if (obj3 instanceof DiscountSearchFragment) {
                    matches3.add(obj3);
                }
            }
            if (!matches3.isEmpty()) {
                return true;
            }
        } else if (itemId == 3) {
            List list4 = this.fragments;
            Collection matches4 = new ArrayList();
            for (Object obj4 : list4) {
                if (obj4 instanceof UserCreatorDiscountCardsFragment) {
                    matches4.add(obj4);
                }
            }
            if (!matches4.isEmpty()) {
                return true;
            }
        } else if (itemId == 4) {
            List list5 = this.fragments;
            Collection matches5 = new ArrayList();
            for (Object obj5 : list5) {
                if (obj5 instanceof SelsaRoFragment) {
                    matches5.add(obj5);
                }
            }
            if (!matches5.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the prebuilt instance at position instead of creating one. Example: position 5 with
     * five pages makes getOrNull return null, so the IllegalStateException is raised, logged with
     * position 5 and size 5, then rethrown.
     */
    @Override
    public BaseUserCreatorFragment createFragment(int position) {
        try {
            BaseUserCreatorFragment baseUserCreatorFragment = (BaseUserCreatorFragment) CollectionsKt.getOrNull(this.fragments, position);
            if (baseUserCreatorFragment != null) {
                return baseUserCreatorFragment;
            }
            throw new IllegalStateException("Null fragment!");
        } catch (Throwable e) {
            int size = this.fragments.size();
            ErrorReporting errorReporting = ErrorReporting.INSTANCE;
            errorReporting.logNetworkError(new Exception("Error in creating fragment: user creator position " + position + ", fragments size: " + size, e));
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(androidx.viewpager2.adapter.FragmentViewHolder holder, int position, List<Object> payloads) {
        bindViewHolder((androidx.viewpager2.adapter.FragmentViewHolder) holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Must stay in step with containsItem. A null result or an unlisted page type gets 5, which containsItem never
        // accepts.
        BaseUserCreatorFragment it = (BaseUserCreatorFragment) CollectionsKt.getOrNull(this.fragments, position);
        if (it instanceof UserCreatorBirthdayFragment) {
            return 0L;
        }
        if (it instanceof UserCreatorPersonalInfoFragment) {
            return 1L;
        }
        if (it instanceof DiscountSearchFragment) {
            return 2L;
        }
        if (it instanceof UserCreatorDiscountCardsFragment) {
            return 3L;
        }
        if (it instanceof SelsaRoFragment) {
            return 4L;
        }
        return 5L;
    }

    public final void checkNoPendingFragments() {
        List list = this.fragments;
        // Nothing is ever added to this list, so the check below never fires
        Collection pending = new ArrayList();
        for (Object obj : list) {
        }
        Iterator it = pending.iterator();
        if (it.hasNext()) {
            it.next();
            throw null;
        }
    }

    /**
     * A failure in FragmentStateAdapter's own binding is logged with the position and list size
     * and not rethrown.
     */
    public void bindViewHolder(androidx.viewpager2.adapter.FragmentViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        try {
            super.onBindViewHolder(holder, position, payloads);
        } catch (Throwable e) {
            int size = this.fragments.size();
            ErrorReporting errorReporting = ErrorReporting.INSTANCE;
            errorReporting.logNetworkError(new Exception("Error in binding fragment: user creator #" + position + ", fragments size: " + size, e));
        }
    }

    /**
     * Only the first DiscountSearchFragment in the list is retried; with none, nothing happens.
     */
    public final void refreshTypedFragment() {
        List list = this.fragments;
        ArrayList matches = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof DiscountSearchFragment) {
                matches.add(obj);
            }
        }
        DiscountSearchFragment discountSearchFragment = (DiscountSearchFragment) CollectionsKt.firstOrNull(matches);
        if (discountSearchFragment != null) {
            discountSearchFragment.retry();
        }
    }

    /**
     * Each page gets container as its callback before its submitUserData call, so a page that
     * reads getCallback while handling the data finds it set. A list element that is not a
     * BaseUserCreatorFragment fails the cast with ClassCastException.
     */
    public final void propagateUserData(UpdateUser userData, UserUpdateListener container) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(container, "container");
        Iterator it = this.fragments.iterator();
        while (it.hasNext()) {
            BaseUserCreatorFragment fragment = (BaseUserCreatorFragment) it.next();
            fragment.setCallback(container);
            fragment.submitUserData(userData);
        }
    }
}
