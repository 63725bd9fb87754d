/*
 * A coroutine body that loads one page of the user's bookmarked routes. It fetches the bookmark
 * list, resolves each bookmark to its full route, and packs the routes, the next-page ref and the
 * total count into a BookmarkedRoutesPage. invoke makes a fresh copy through create and runs it at
 * once, so the captured ref and repository are shared and the scope is per copy.
 */
package unnamed;

import com.pelritor.routes.data.RoutesRepositoryImpl;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteBookmark;
import com.ua.zenvenix.route.RouteBookmarkListRef;
import com.ua.zenvenix.route.RouteManagerImpl;
import com.ua.zenvenix.route.RouteRef;
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class LoadBookmarkedRoutesCoroutine extends SuspendLambda implements Function2
{
	public Object scope;
	public final RouteBookmarkListRef listRef;
	public final RoutesRepositoryImpl repository;

	public LoadBookmarkedRoutesCoroutine(RouteBookmarkListRef listRef, RoutesRepositoryImpl repository,
	                                     Continuation2 completion)
	{
		// The 2 is passed to the base as the lambda's argument count, matching Function2.
		super(2, completion);
		this.listRef = listRef;
		this.repository = repository;
	}

	@Override
	public final Continuation2 create(Object value, Continuation2 completion)
	{
		LoadBookmarkedRoutesCoroutine copy = new LoadBookmarkedRoutesCoroutine(listRef, repository, completion);
		copy.scope = value;
		return copy;
	}

	@Override
	public final Object invoke(Object o, Object o1)
	{
		// Each call runs on a new copy, so this instance's scope is never overwritten.
		var copy = (LoadBookmarkedRoutesCoroutine)create((CoroutineScope)o, (Continuation2)o1);
		var result = copy.invokeSuspend(Unit.INSTANCE);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		var repository = this.repository;
		var routeManager = repository.routeManager;

		// If the resume value is a failure, its exception is thrown before any fetching starts.
		ResultUtils.throwIfFailure(result);

		RouteBookmarkListRef listRef = this.listRef;
		// A null ref means the first page: a ref is built for the current user's id.
		if (listRef == null)
		{
			var paramBuilder = new RouteBookmarkListRef.RouteBookmarkBuilder();
			String userId = ((UserManagerImpl)repository.userManager).getCurrentUser().getId();
			paramBuilder.setParam("user", userId);
			paramBuilder.getParam("user");
			listRef = new RouteBookmarkListRef(paramBuilder, 0);
		}
		EntityList bookmarkList = ((RouteManagerImpl)routeManager).fetchBookmarks(listRef);
		if (bookmarkList == null)
		{
			// A null bookmark list returns null instead of an empty page.
			return null;
		}

		List bookmarks = bookmarkList.getAll();
		// Null entries in the list are dropped before routes are resolved.
		Iterable nonNullBookmarks = CollectionsKt.filterNotNull(bookmarks);

		ArrayList routesList = new ArrayList<>();
		for (RouteBookmark bookmark : (Iterable<RouteBookmark>)nonNullBookmarks)
		{
			Link bookmarkedRoute = ((RouteBookmarkImpl)bookmark).getRoute();
			String routeId;
			Route fullRoute;
			// Bookmarks with no route link or no id are skipped.
			if (bookmarkedRoute != null && (routeId = bookmarkedRoute.getId()) != null)
			{
				Object fetched;
				try
				{
					RouteRef.Builder routeRefBuilder = new RouteRef.Builder();
					routeRefBuilder.setId(routeId);
					RouteRef routeRef = routeRefBuilder.build();
					fetched = (Route)((RouteManagerImpl)routeManager).fetchRoute(routeRef);
				}
				catch (Throwable e)
				{
					fetched = new ResultFailure(e);
				}
				if (fetched instanceof ResultFailure)
				{
					fetched = null;
				}
				fullRoute = (Route)fetched;
			}
			else
			{
				fullRoute = null;
			}

			if (fullRoute != null)
			{
				routesList.add(fullRoute);
			}
		}

		RouteBookmarkListRef nextPage;
		EntityListRef next = bookmarkList.getNextPage();
		// A next page of any other ref type, or none at all, becomes null, which ends paging.
		if (next instanceof RouteBookmarkListRef)
		{
			nextPage = (RouteBookmarkListRef)next;
		}
		else
		{
			nextPage = null;
		}
		// The total comes from the bookmark list, so it can exceed the number of routes returned
		// when some were skipped.
		return new BookmarkedRoutesPage(routesList, nextPage,
			bookmarkList.getTotalCount());
	}
}
