package com.syrodex.util;

/**
 * Define the criteria for caching data
 *
 */
public class CacheCriteria 
{
	//Variables to define what we cache, entire stream, bitmap or just raw data
	private int			cacheDataType;
	/**
	 * Stored and exposed but never read by the download task; only the type, key, size cap and
	 * expiry drive caching.
	 */
	private boolean		cacheData;
	
	//needs to be a unique key	
	private String		cacheKey;
	
	//max allowed data size
	private int 		maxAllowedSize;
	
	//expiration of caching
	private long        cacheExpiry;
	
	public CacheCriteria() 
	{
		//defaults
		cacheDataType 	= 0;
		cacheData 		= false;
		// A null key is passed through as is, so callers must set one when caching.
		cacheKey 		= null;
		// Default cap is 2 * 1024 * 1024 = 2,097,152 bytes; downloads with a larger declared
		// length are rejected before caching.
		maxAllowedSize 	= 1024 * 1024 * 2;	//set to 2 mb
		// Zero expiry is passed as is to the cache manager along with the key.
		cacheExpiry		= 0;
	}

	/**
	 * @return the cacheDataType
	 */
	public int getCacheDataType() 
	{
		return cacheDataType;
	}

	/**
	 * @return the cacheExpiry
	 */
	public long getCacheExpiry() 
	{
		return cacheExpiry;
	}

	/**
	 * @return the cacheKey
	 */
	public String getCacheKey() 
	{
		return cacheKey;
	}

	/**
	 * @return the maxAllowedSize
	 */
	public int getMaxAllowedSize() 
	{
		return maxAllowedSize;
	}

	/**
	 * @return the cacheData
	 */
	public boolean isCacheData() 
	{
		return cacheData;
	}

	/**
	 * @param cacheData the cacheData to set
	 */
	public void setCacheData(boolean cacheData) 
	{
		this.cacheData = cacheData;
	}

	/**
	 * @param cacheDataType the cacheDataType to set
	 */
	public void setCacheDataType(int cacheDataType) 
	{
		this.cacheDataType = cacheDataType;
	}

	/**
	 * @param cacheExpiry the cacheExpiry to set
	 */
	public void setCacheExpiry(long cacheExpiry) 
	{
		this.cacheExpiry = cacheExpiry;
	}

	/**
	 * @param cacheKey the cacheKey to set
	 */
	public void setCacheKey(String cacheKey) 
	{
		this.cacheKey = cacheKey;
	}

	/**
	 * @param maxAllowedSize the maxAllowedSize to set
	 */
	public void setMaxAllowedSize(int maxAllowedSize) 
	{
		this.maxAllowedSize = maxAllowedSize;
	}
}
