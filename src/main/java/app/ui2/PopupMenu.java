/*
 * Shows a list popup of icon-and-label rows anchored to a view and reports the chosen position to
 * an ItemSelectListener. The constructor resolves labels from string ids and pairs them with icon
 * ids into MenuItem objects, which ItemAdapter renders. The ListPopupWindow is built on the first
 * show and reused afterwards. The showing flag is shared by show, the anchor toggle, item clicks
 * and the dismiss callback, so clicking the anchor opens or closes the menu.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.base.DrawableIds;
import app.Dimens;
import app.base.LayoutRes;
import app.base.ViewIds;

@SuppressLint("NewApi")
public class PopupMenu {

	public String[]				labels		= null;
	public int[]				iconIds		= null;
	public View					anchor		= null;
	public Context				context		= null;
	public boolean				anchorClickable = true;
	public ListPopupWindow		popup		= null;
	public boolean				showing		= false;
	public Object				tag			= null;
	
	public Drawable				divider		= null;
	public int					dividerHeight = 0;
	
	public ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	
	public ItemSelectListener	itemSelectListener	= null;
	public DismissListener		dismissListener		= null;
	
	public ItemAdapter			adapter = null;
	
	public interface ItemSelectListener {
		public void onItemSelected(int position);
	}

	public interface DismissListener {
		public void onDismiss();
	}


	public PopupMenu(Context context, View anchor, 
			int[] iconIds, int[] labelIds, boolean canClick, ItemSelectListener itemSelectListener) {
		
		String[] labels = new String[labelIds.length];
		Resources res = context.getResources();
		for (int i = 0; i < labelIds.length; i++) {
			labels[i] = res.getString(labelIds[i]);
		}
		
		this.context = context;
		this.anchor = anchor;
		this.iconIds = iconIds;
		this.labels = labels;
		this.anchorClickable = canClick;
		this.itemSelectListener = itemSelectListener;
		
		// anchorClickListener is set by a field initializer, so it already exists when the
		// constructor body runs.
		if (canClick) {
			anchor.setOnClickListener(anchorClickListener);
		}
		divider = this.context.getResources().getDrawable(DrawableIds.pop_up_list_divider);
		dividerHeight = divider.getIntrinsicHeight();


		// Items are built only when iconIds is given, pairing labels and icons by position, so
		// iconIds needs at least as many entries as labelIds. With null icons the menu has no
		// rows.
		if (this.iconIds != null) {
			for (int i = 0; i < this.labels.length; i++) {
				this.items.add(new MenuItem(this.labels[i], this.iconIds[i]));
				
			}
		}
	}

	/**
	 * The first call creates and configures the popup and adapter; later calls only point the
	 * adapter at the current items list and refresh it.
	 */
	public final void show() {
		showing = true;
		if (popup == null) {
			popup = new ListPopupWindow(context);
			
			popup.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.pop_up_list_bg));
			popup.setModal(true);
			
			adapter = new ItemAdapter(context, -1, items);
			
			popup.setAdapter(adapter);
			popup.setOnItemClickListener(itemClickListener);
			popup.setWidth(context.getResources().getDimensionPixelSize(Dimens.pop_up_window_width));
			
			popup.setOnDismissListener(internalDismissListener);

		} else {
			adapter.items = items;
			adapter.notifyDataSetChanged();
		}
		
		popup.setAnchorView(anchor);
		popup.show();

		// The list view exists only after popup.show(), so the divider and scroll settings are
		// applied after showing, each time.
		popup.getListView().setDividerHeight(dividerHeight);
		popup.getListView().setDivider(divider);
		

		popup.getListView().setVerticalScrollBarEnabled(false);
		popup.getListView().setVerticalFadingEdgeEnabled(false);
		popup.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);

	}


	/**
	 * Runs whenever the popup closes; it notifies dismissListener and clears showing.
	 */
	public PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			if (dismissListener != null) {
				dismissListener.onDismiss();
			}
			showing = false;
		}
	};
	
	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Dismissing here also fires internalDismissListener, so dismissListener hears of the
			// close before the selected position is reported.
			popup.dismiss();
			showing = false;
			if (itemSelectListener != null) {
				itemSelectListener.onItemSelected(position);
			}
		}
	};

	public View.OnClickListener anchorClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A second anchor click while the menu is open closes it instead of reopening it.
			if (showing) {
				popup.dismiss();
				showing = false;
			} else {
				show();
			}
		}
	};
	
	public class ItemAdapter extends ArrayAdapter<MenuItem> {
		
	    public List<MenuItem>	items	= null;
	    public LayoutInflater	inflater = null;
	    public Resources		resources = null;
	    
		/**
		 * The -1 layout resource is never inflated, because getView supplies its own row layout.
		 */
		public ItemAdapter(Context context, int resource, List<MenuItem> items) {
			super(context, resource, items);
			this.items = items;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.resources = context.getResources();
			
		}
		
		@Override
		public int getCount() {
			return items.size();
		}


		@Override
		public View getView(final int index, View convertView, final ViewGroup parent) {
			
			// Recycled rows are reused. New rows are inflated against the parent but not attached,
			// since the list attaches them itself.
			if (convertView == null) {
				convertView = this.inflater.inflate(LayoutRes.pop_up_menu_item_view, parent, false);
			}
			MenuItem item = items.get(index);
			TextView tvLabel = (TextView) convertView.findViewById(ViewIds.tvLabel);
			ImageView ivIcon = (ImageView) convertView.findViewById(ViewIds.ivIcon);
			
			tvLabel.setText(item.label);
			ivIcon.setImageDrawable(this.resources.getDrawable(item.iconRes));
			
			return convertView;
		}
	}
}
