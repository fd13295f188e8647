/*
 * Base adapter that keeps two views of one list: the full list given to the constructor and the
 * shown list that rows are drawn from. Counts and item lookups read the shown list. The filter
 * matches each item's toString against the full list, ignoring case, and swaps the result in as
 * the shown list. getItemIndex maps a shown position back to its place in the full list.
 */
package ru.dratalix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListViewAdapter<E> extends ArrayAdapter<E> implements Filterable {
	
	LayoutInflater inflater;
	
	/**
	 * Starts as the same list object as originalItems and is replaced with each published filter
	 * result.
	 */
	private List<E> items = null;
	private List<E> originalItems = null;
	
	public AbstractListViewAdapter(Context context, List<E> objects) {
		super(context, android.R.layout.simple_list_item_1);
		
		items = objects;
		originalItems = objects;
		
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Returns the first full-list position whose item equals the shown item, or -1; after
	 * filtering, shown position 0 may map to full-list position 5.
	 */
	public int getItemIndex(int selectedIndex){
		E item = items.get(selectedIndex);
		
		for(int i = 0; i < originalItems.size(); i++){
			if(originalItems.get(i).equals(item)){
				return i;
			}
		}
		
		return -1;
	}
	
	public int getItemsCount(){
		return items.size();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public E getItem(int position) {
		return items.get(position);
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
	
	@Override
	public Filter getFilter() {

		Filter filter = new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) { 

				items = (ArrayList<E>) results.values; 
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults results = new FilterResults();
				List<E> FilteredArrList = new ArrayList<E>();

				if (originalItems == null) {
					originalItems = new ArrayList<E>(items);
				}

				// An empty constraint publishes the full list itself, which restores every row.
				if (constraint == null || constraint.length() == 0) {
					results.count = originalItems.size();
					results.values = originalItems;
				} else {
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < originalItems.size(); i++) {
						E data = originalItems.get(i);
						// Both sides are lower-cased, so the constraint "Ab" becomes "ab" and
						// matches an item whose text is "12. Cable".
						if (data.toString().toLowerCase().contains(constraint.toString())) {
							FilteredArrList.add(data);
						}
					}
					results.count = FilteredArrList.size();
					results.values = FilteredArrList;
				}
				
				return results;
			}
		};
		return filter;
	}	
}
