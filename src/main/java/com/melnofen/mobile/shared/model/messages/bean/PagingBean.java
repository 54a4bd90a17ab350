package com.melnofen.mobile.shared.model.messages.bean;

import com.melnofen.mobile.shared.model.messages.Paging;

/**
 * Paging window of offset, limit, count and an optional nextPage string.
 */
public class PagingBean
{
	private int offset;
	private int limit;
	private int count;
	private String nextPage;
	
	public PagingBean()
	{
		
	}
	
	/**
	 * When the source is null or isNull(), the numbers stay zero and nextPage stays null.
	 */
	public PagingBean(Paging nativeobj) {
      if (nativeobj == null || nativeobj.isNull()) {
          return;
      }
      
      offset = nativeobj.GetOffset();
      limit = nativeobj.GetLimit();
      count = nativeobj.GetCount();
      nextPage = nativeobj.GetNextPage();
    }
	
	/**
	 * The three ints are always written; only nextPage is skipped when null, keeping the target's
	 * prior value.
	 */
	public void convertToNativeObject(Paging nativeObj) {
		nativeObj.SetOffset(getOffset());
		nativeObj.SetLimit(getLimit());
		nativeObj.SetCount(getCount());
		
		if (getNextPage() != null) {
			nativeObj.SetNextPage(getNextPage());
      }
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @return the limit
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * @return the nextPage
	 */
	public String getNextPage() {
		return nextPage;
	}

	/**
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @param limit the limit to set
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * @param nextPage the nextPage to set
	 */
	public void setNextPage(String nextPage) {
		this.nextPage = nextPage;
	}

	/**
	 * @param offset the offset to set
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	public Paging toNativeObject() {
    	Paging nativeObj = new Paging();
    	convertToNativeObject( nativeObj );
    	return nativeObj;
    }
}
