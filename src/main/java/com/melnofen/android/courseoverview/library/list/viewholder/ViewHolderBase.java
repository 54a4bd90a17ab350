/*
 * Shared base for the course overview row holders: subclasses assign mItem, fillData records the
 * item in mData and pushes it into that view, and setClickListener makes taps on the view publish
 * mData to a subject.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewNormalItemView;

import rx.subjects.PublishSubject;

public abstract class ViewHolderBase<D extends CourseOverviewBaseItemData> extends RecyclerView.ViewHolder
{
    /**
     * Must be assigned by the subclass before fillData or setClickListener is called.
     */
    public CourseOverviewNormalItemView mItem;
    /**
     * The item last passed to fillData; read again at click time.
     */
    public CourseOverviewBaseItemData mData;
    public ViewHolderBase(final View itemView)
    {
        super(itemView);
    }

    public void fillData(final D data)
    {
        // A null item leaves both mData and the view showing the previous binding.
        if (null != data)
        {
            mData = data;
            mItem.fillData(data);
        }
    }

    public void setClickListener(final PublishSubject<CourseOverviewBaseItemData> subject)
    {
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // mData is read when the click happens, not when the listener is set, so a
                // recycled holder emits its current item; before any fillData it is null.
                subject.onNext(mData);
            }
        });
    }
}
