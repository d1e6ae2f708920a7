/*
 * Collects the distinct city names from the event addresses of the news entries returned by the
 * news service and reports them through OnGetNewsCitiesEvent. The build configuration narrows the
 * service query: with the project filter on, a fixed sub-project id is passed; otherwise only the
 * sub-sub-project argument is set.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.news.News;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class GetNewsCitiesJob extends LSJob<ArrayList<String>> {

	@Inject transient NewsService newsService;

	public GetNewsCitiesJob(String eventId) {
		super(eventId);
	}

	@Override
	protected BaseEventIdJobEvent<ArrayList<String>> createEvent() {
		return new OnGetNewsCitiesEvent(eventId);
	}

	@Override
	protected ArrayList<String> fetchResult() {


		String subProject = null;
		String subSubProjectOptional = null;

		// Exactly one of the two arguments ends up non-null, depending on the build flag.
		if (BuildConfig.USE_PROJECT_FILTER) {
			subProject = "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
		} else {
			subSubProjectOptional = "$null";
		}

		List<News> list = newsService.getNewsCitiesList(subProject,subSubProjectOptional);
		// A null or empty news list gives null, not an empty list of cities.
		if (Empty.isEmpty(list)) {
			return null;
		}

		// The set drops duplicate city names, and the returned list follows the set's iteration
		// order, not the order of the news.
		Set<String> cities = new HashSet<>();
		for (News news : list) {
			cities.add(news.event_address.city);
		}



		return  new ArrayList<>(cities);
	}

	public static class OnGetNewsCitiesEvent extends BaseEventIdJobEvent<ArrayList<String>> {

		public OnGetNewsCitiesEvent(String eventId) {
			super(eventId);
		}
	}
}
