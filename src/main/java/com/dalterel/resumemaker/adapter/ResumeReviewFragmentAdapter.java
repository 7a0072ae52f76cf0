/*
 * Supplies a ViewPager2 with six preview fragments, one for each ResumePreViewFrg class, and gives
 * every one of them the same resume id. The constructor builds all six up front, and
 * createFragment returns them by position. getItemCount is therefore fixed at six.
 */
package com.dalterel.resumemaker.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalterel.resumemaker.page.ResumePreViewFrg1;
import com.dalterel.resumemaker.page.ResumePreViewFrg2;
import com.dalterel.resumemaker.page.ResumePreViewFrg3;
import com.dalterel.resumemaker.page.ResumePreViewFrg4;
import com.dalterel.resumemaker.page.ResumePreViewFrg5;
import com.dalterel.resumemaker.page.ResumePreViewFrg6;

import java.util.ArrayList;

public class ResumeReviewFragmentAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public ResumeReviewFragmentAdapter(@NonNull FragmentActivity fragmentActivity, long resumeId) {
        super(fragmentActivity);

        ResumePreViewFrg2 frg2 = new ResumePreViewFrg2();
        frg2.resumeId = resumeId;

        ResumePreViewFrg1 frg1 = new ResumePreViewFrg1();
        frg1.resumeId = resumeId;

        ResumePreViewFrg3 frg3 = new ResumePreViewFrg3();
        frg3.resumeId = resumeId;

        ResumePreViewFrg4 frg4 = new ResumePreViewFrg4();
        frg4.resumeId = resumeId;

        ResumePreViewFrg5 frg5 = new ResumePreViewFrg5();
        frg5.resumeId = resumeId;

        ResumePreViewFrg6 frg6 = new ResumePreViewFrg6();
        frg6.resumeId = resumeId;

        // Insertion order sets page order: position 0 is ResumePreViewFrg2, position 1 is
        // ResumePreViewFrg1, then 3 through 6 follow in order.
        this.fragments.add(frg2);
        this.fragments.add(frg1);
        this.fragments.add(frg3);
        this.fragments.add(frg4);
        this.fragments.add(frg5);
        this.fragments.add(frg6);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Returns the instance built in the constructor, not a new one; a position outside 0 to 5
        // throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
