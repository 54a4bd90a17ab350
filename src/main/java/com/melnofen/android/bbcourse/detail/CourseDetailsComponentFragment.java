/*
 * Hosts the course detail screen and acts as the viewer for CourseDetailPresenter. onViewCreated
 * clears the lazily inflated view references, resolves the course id from saved state or the
 * launching intent, and asks the presenter to load it. The presenter then calls the show and end
 * methods on the main thread. The content page and the empty page come from ViewStubs that are
 * inflated only the first time each is needed. The loading bar is shown over the root layout.
 */
package com.melnofen.android.bbcourse.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailCommonContentViewHolder;
import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailDescriptionViewHolder;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Section;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.ViewHolderManager;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.SectionDividerGroupAdapter;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.SectionDividerItemDecoration;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.jetbrains.annotations.NotNull;

public class CourseDetailsComponentFragment extends ComponentFragment<CourseDetailPresenter>
        implements CourseDetailContract.Viewer {

    /**
     * Key used both for the intent extra and for the saved-state bundle, so a recreated fragment
     * reads back the id it saved.
     */
    public static final String COURSE_ID = "course_id";
    public CourseDetailContract.Presenter presenter;

    public FrameLayout rootLayout;
    public BbKitLoadingBar loadingBar;

    public ViewStub emptyPageStub;
    public ViewStub contentPageStub;
    public RecyclerView recyclerView;
    public GroupAdapter groupAdapter;
    public View colorBarView;

    public String courseId;

    /**
     * On first creation the id comes from the activity's intent extras and is URL-decoded as
     * UTF-8, e.g. abc%20def becomes abc def. On recreation the saved value is already decoded and
     * is used as is, so it is never decoded twice. Missing extras leave courseId null.
     */
    public final void restoreCourseId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Bundle bundle = requireActivity().getIntent().getExtras();
            if (bundle != null) {
                courseId = bundle.getString(COURSE_ID);
                if (!StringUtil.isEmpty(courseId)) {
                    try {
                        courseId = URLDecoder.decode(bundle.getString(COURSE_ID), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // If decoding throws here, courseId keeps the raw extra read just above.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            courseId = savedInstanceState.getString(COURSE_ID);
        }
    }

    /**
     * Returns early until the content page is inflated, since colorBarView is only set there. For
     * example, #FF0000 shows a red bar, while #FFFFFF, null or an unparsable string hide it.
     */
    public final void applyColorBar(@Nullable String dividerColor) {
        if (colorBarView == null) return;

        // White doubles as "no color": the bar is hidden when parsing fails or the color is absent
        int color = Color.WHITE;
        if (!StringUtil.isEmpty(dividerColor)) {
            try {
                color = Color.parseColor(dividerColor);
            } catch (IllegalArgumentException ignore){
            }
        }
        if (color == Color.WHITE) {
            colorBarView.setVisibility(View.GONE);
            return;
        }
        colorBarView.setVisibility(View.VISIBLE);
        colorBarView.setBackgroundColor(color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_detail_fragment_layout, container, false);
    }


    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that restoreCourseId can read it back when the fragment is recreated.
        outState.putString(COURSE_ID, courseId);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        getToolbar().removeBackgroundShadow();
        rootLayout = view.findViewById(R.id.fl_root);
        // The fields are cleared because the view hierarchy is new. Stale references would make
        // showCourseDetail and showEmptyPage skip inflating the new stubs.
        contentPageStub = null;
        emptyPageStub = null;
        recyclerView = null;
        colorBarView = null;
        loadingBar = new BbKitLoadingBar();
        setTitle(getResources().getString(R.string.bbcourse_detail_title));

        // The id must be restored before the presenter is asked to load, because it is passed
        // straight through.
        restoreCourseId(savedInstanceState);
        presenter = getPresenter();
        presenter.onViewCreated(courseId);
    }

    @Override
    public void showCourseDetail(@NonNull Section section, @Nullable String dividerColor) {
        // The first call inflates the content stub and wires up the RecyclerView and color bar.
        // Later calls reuse them.
        if (contentPageStub == null) {
            contentPageStub = rootLayout.findViewById(R.id.content_page_stub);
            View contentView = contentPageStub.inflate();
            recyclerView = contentView.findViewById(R.id.rv_course_detail);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            colorBarView = contentView.findViewById(R.id.color_bar_view);
        }
        applyColorBar(dividerColor);

        // Both view holder classes are registered on the builder before build. A new
        // SectionDividerGroupAdapter holding only the given section is then created and set on
        // each call.
        ViewHolderManager.Builder builder = new ViewHolderManager.Builder();
        builder.appendViewHolder(CourseDetailDescriptionViewHolder.class);
        builder.appendViewHolder(CourseDetailCommonContentViewHolder.class);

        groupAdapter = new SectionDividerGroupAdapter(builder.build());
        groupAdapter.add(section);
        recyclerView.setAdapter(groupAdapter);

        recyclerView.addItemDecoration(new SectionDividerItemDecoration(getResources()));

    }

    @Override
    public void showEmptyPage() {
        // A ViewStub can be inflated only once, so the null check makes repeated calls leave the
        // existing empty page in place.
        if (emptyPageStub == null) {
            emptyPageStub = rootLayout.findViewById(R.id.empty_page_stub);
            emptyPageStub.inflate();
        }
    }

    @Override
    public void showLoadingProcess() {
        // The bar is shown inside the root layout, which holds both page stubs.
        loadingBar.showInTargetView(rootLayout);
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        // The component's data provider is cast to CourseDetailsDataProvider, because the
        // presenter's fetch needs that type.
        return new CourseDetailPresenter(this, ((CourseDetailsDataProvider) getDataProvider()));
    }

    @Override
    public void endLoadingProcess() {
        // Dismissal is posted to the root layout's queue, so it runs after the current main-thread
        // work. The presenter uses this form on the offline path, before showing the retry
        // message.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                loadingBar.dismiss();
            }
        });
    }

    @Override
    public void endLoadingProcess(boolean success, String errorMsg) {
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                // Only the success flag is forwarded to the bar, with null as the second argument.
                loadingBar.dismiss(success, null);
            }
        });
    }

}
