/*
 * Bottom sheet that lists the message folders of a course or organization. The factory stores the
 * course id, the organization flag and a row count in the fragment arguments. After the activity
 * is created, setupView passes the id and flag to the presenter, attaches an empty FolderAdapter
 * and asks for the folders, which come back through updateHomeScreenDetails. Tapping a row
 * dismisses the sheet and posts a DelayedFolderClick 400 ms later on the fragment's handler. The
 * sheet's height is capped at four 48dp rows.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

import unnamed.DelayedFolderClick;

public class CourseMessageFolderBottomSheetFragment extends BbBaseBottomSheetFragment<CourseMessageHomePresenter>
		implements CourseMessageHomeContract.CourseMessageViewer {

	/**
	 * Argument key for the number of folder rows; getMaxHeightExpanded reads it to size the sheet.
	 */
	public static String sizeKey = "KEY_SIZE";
	public FolderAdapter folderAdapter;
	/**
	 * Created without a Looper argument, so it posts to the Looper of the thread that builds the
	 * fragment.
	 */
	public Handler handler = new Handler();

	/**
	 * Arguments are only filled here. When a key is missing, loadArguments falls back to an empty
	 * id and false, and getMaxHeightExpanded falls back to four rows.
	 */
	public static CourseMessageFolderBottomSheetFragment createCourseMessageFolderBottomSheet(String courseId, boolean isOrganization,
																							  int sizeItems) {
		CourseMessageFolderBottomSheetFragment folderBottomSheetFragment = new CourseMessageFolderBottomSheetFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(sizeKey, sizeItems);
		bundle.putString("course_id", courseId);
		bundle.putBoolean("is_organization", isOrganization);
		folderBottomSheetFragment.setArguments(bundle);
		return folderBottomSheetFragment;
	}


	/**
	 * The list is built here because setupView needs the bottom sheet view and the presenter to be
	 * available.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupView();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * loadArguments must run before the folder request, so the presenter has the course id and
	 * organization flag when it queries. The adapter shows zero rows until a list arrives.
	 */
	public final void setupView() {
		loadArguments();
		RecyclerView rvFolders = getBottomSheetView().findViewById(R.id.rv_course_messages);
		rvFolders.setLayoutManager(new LinearLayoutManager(getContext()));
		folderAdapter =  new FolderAdapter();
		rvFolders.setAdapter(folderAdapter);
		// With recheckReadonly true, the folder subscriber never reloads, so the first result or
		// error goes straight to this view.
		this.getPresenter().getHomeScreenFolders(true, true);
	}

	public final void loadArguments() {
		// Needs arguments to be present, as the factory guarantees; without the key the presenter
		// receives an empty course id.
		String courseId = getArguments().containsKey("course_id") ? getArguments().getString("course_id") : "";
		boolean isOrganization = getArguments().containsKey("is_organization") && getArguments().getBoolean("is_organization");
		getPresenter().initLocalVariables(courseId, isOrganization);
	}

	@Override
	public int getBottomSheetLayout() {
		return R.layout.folders_options_bottomsheet_layout;
	}

	/**
	 * Shows at most four 48dp rows before conversion to pixels. For example, a size of 2 gives
	 * 96dp, a size of 10 is capped at 4 rows, or 192dp, and a size of 0 gives 0.
	 */
	@Override
	public int getMaxHeightExpanded() {
		int itemsMax = 4;
		if (getArguments() != null && getArguments().containsKey(sizeKey)) {
			int size = getArguments().getInt(sizeKey);
			itemsMax = Math.min(itemsMax, size);
		}
		int height = itemsMax * 48;
		return PixelUtil.getPXFromDIP(getContext(), height);
	}

	/**
	 * This sheet shows no folder errors, so the list keeps whatever it last displayed.
	 */
	@Override
	public void showMessageFolderError(Throwable throwable) {

	}

	/**
	 * The read-only state does not change anything in this sheet.
	 */
	@Override
	public void showReadOnlyOptions(Boolean readOnly) {

	}

	/**
	 * The presenter calls this on the main thread, and the adapter's whole list is replaced.
	 */
	@Override
	public void updateHomeScreenDetails(List<CourseMessageFolders> messageDetails) {
		this.folderAdapter.updateFolders(messageDetails);
	}

	/**
	 * The host must be a CourseMessageActivity, or the cast fails. The presenter receives this
	 * fragment as its viewer.
	 */
	@Override
	public CourseMessageHomePresenter attachPresenter() {
		return new CourseMessageHomePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity)getActivity()).getDataProvider());
	}

	@Override
	public void onKeyboardVisibilityChanged(boolean visible) {

	}

	/**
	 * Keeps the list it is given rather than a copy and rebinds every row on each update.
	 */
	public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
		public List<CourseMessageFolders> mFolders;
		@Override
		public int getItemCount() {
			// A null list counts as empty, so the RecyclerView can lay out before the first load
			// arrives.
			return mFolders == null ? 0 : mFolders.size();
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			((FolderViewHolder)holder).setData(mFolders.get(position).getFolderTitle());
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbcourse_message_folder_options_layout, parent, false);
			return new FolderViewHolder(view);
		}

		/**
		 * notifyDataSetChanged redraws every row; items are not compared one by one.
		 */
		public void updateFolders(List<CourseMessageFolders> messageDetails) {
			this.mFolders = messageDetails;
			notifyDataSetChanged();
		}

		public class FolderViewHolder extends  RecyclerView.ViewHolder {

			public RelativeLayout itemContainer;
			public BbKitTextView titleView;
		    public FolderViewHolder(@NonNull View itemView) {
				super(itemView);
				itemContainer = itemView.findViewById(R.id.item_container);
				titleView = itemView.findViewById(R.id.tv_message_selection_title);
				itemContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The folder and its adapter position are read inside this click handler,
						// before the delay. The posted action therefore gets them without looking
						// at the adapter again after the sheet is gone.
						dismiss();
						// Runs the click action after the bottom sheet has been dismissed
						handler.postDelayed(new DelayedFolderClick(mFolders.get(getAdapterPosition()), getAdapterPosition()), 400);
					}
				});
		    }

			public void setData(String folderTitle) {
				titleView.setText(folderTitle);
			}
		}
	}
}
