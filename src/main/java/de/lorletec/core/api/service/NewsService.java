/*
 * Gateway to NewsApi for news articles, events, offers, playlists, photo streams, activities and
 * photo uploads. Each method maps its arguments, often a job's params object, onto NewsApi's
 * positional parameters and unwraps the response's result or data field. A few values are derived
 * here: the upcoming filter in list, count and category queries, a regionId that turns an empty id
 * into null, the extra field sent with a user's photo stream, and the marker sent by the
 * deprecated list call.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.news.PhotoStream;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class NewsService {

    private final NewsApi newsApi;
    private final Language language;

    @Inject
    public NewsService(NewsApi newsApi, Language language) {
        this.newsApi = newsApi;
        this.language = language;
    }


    public void addPhoto(String postId, ActivityApiType contentType, NewsApi.PostPhotoBody body) {
        // The enum's getName() string is what reaches the API as the content type.
        newsApi.addPhoto(postId, contentType.getName(), body);
    }

    public void addWodPhoto(String wodId, ActivityApiType contentType, String imageId, String title, String desc) {
        // Wraps the image id as an IMAGE media of upload type WOD_IMAGE, carrying the title and
        // description; the title is passed again to the post body.
        MediaUploadContainer mediaUploadContainer = MediaUploadContainer.createPhoto(imageId, null, MediaTypeEnum.IMAGE, null, title, desc,
                null, MediaUploadTypeEnum.WOD_IMAGE);
        NewsApi.PostPhotoBody body = new NewsApi.PostPhotoBody(
                mediaUploadContainer, title);

        newsApi.addPhoto(wodId, contentType.getName(), body);
    }

    public News create(News newArticle) {
        return newsApi.create(newArticle).result;
    }

    public List<News> get(GetNewsListJob.GetNewsJobParams params) {
        // upcoming is "-$true" only when no category is given and the target is either empty or
        // does not start with "poi:"; otherwise it is null. Example: category null and target
        // "gym:1" gives "-$true"; category null and target "poi:7" gives null; category "run"
        // gives null whatever the target.
        String upcoming = Empty.isEmpty(params.category) && (Empty.isEmpty(params.target) || !params.target.startsWith("poi:")) ? "-$true" : null;

        // An empty region id is replaced by null before the call.
        String regionId = !Empty.isEmpty(params.regionId) ? params.regionId : null;
        // The arguments are positional, so their order must match NewsApi.get exactly, with the
        // derived upcoming and regionId values in their own slots.
        return newsApi.get(params.publishedFrom, params.publishedTo, params.updatedFrom, params.updatedTo,
                params.page, params.limit, params.select, params.published,
                params.projection, params.section, params.category, upcoming, params.title, params.query,
                params.tag, params.latitude, params.longitude, params.target, params.radius,
                params.userId, params.countryId, params.cityId, params.zipCode, params.excludeId, params.gymId, params.sort,
                regionId, params.status, params.languageCode).result;
    }

    public List<UserActivity> getActivities(String id, ActivityApiType activityApiType) {
        return newsApi.getActivities(id, activityApiType.getName()).result;
    }

    public int getCount(GetNewsListJob.GetNewsJobParams params) {
        // Here upcoming is a boolean that depends only on the category, not on the target as in
        // get. With no category it is true even for a "poi:" target.
        boolean upcoming = Empty.isEmpty(params.category);

        Integer count = newsApi.getCount(upcoming,
                params.section,
                params.category,
                params.tag,
                params.latitude,
                params.longitude,
                params.target,
                params.userId,
                params.countryId,
                params.cityId,
                params.zipCode,
                params.excludeId,
                params.gymId,
                Empty.isEmpty(params.regionId) ? null : params.regionId,
                params.languageCode).data;
        // A missing count becomes 0, so the int return never unboxes null.
        return count == null ? 0 : count;
    }

    public List<News> getEvents(GetEventsJob.GetEventsParams params) {
        // The argument order follows NewsApi.getEvents, with radius placed between longitude and
        // latitude, so any reordering must be matched there. The result comes from the data field.
        return newsApi.getEvents(params.category,
                params.published,
                params.excludeId,
                params.projection,
                params.startFrom,
                params.tag,
                params.longitude,
                params.radius,
                params.latitude,
                params.gymId,
                params.userId,
                params.select,
                params.populate,
                params.order,
                params.section,
                params.page,
                params.limit).data;
    }

    public List<PhotoStream> getHomepageGalleries(Integer page, Integer size) {
        return newsApi.getHomepageGalleries(page, size).result;
    }


    public Livestream getLivestreamById(String id) {
        return newsApi.getLivestreamById(id).data;
    }

    public List<News> getNewsCitiesList(String countryId, String regionId) {
        return newsApi.getNewsCitiesList(countryId, regionId).result;
    }

    public List<News> getNewsInCategory(GetNewsListJob.GetNewsJobParams params, String cat) {
        // upcoming is true only when cat is empty, and the category sent is cat rather than
        // params.category.
        boolean upcoming = Empty.isEmpty(cat);

        return newsApi.getNewsInCategory(upcoming,
                params.section,
                cat,
                params.userId,
                params.gymId,
                Empty.isEmpty(params.regionId) ? null : params.regionId,
                params.page,
                params.limit,
                params.languageCode).data;
    }

    public List<News> getOffers(GetOffersJob.GetOffersParams params) {
        return newsApi.getOffers(params.category, params.section, params.projection, params.order, params.page, params.limit).data;
    }

    public List<PhotoStream> getPhotosStream(String userId, int page, int size) {
        // With a user id, the stream is requested for that user with "title" as the second
        // argument. Otherwise both the user and that argument are sent as null.
        if (!Empty.isEmpty(userId)) {
            return newsApi.getPhotosStream(userId, "title", page, size).result;
        }
        return newsApi.getPhotosStream(null, null, page, size).result;
    }

    public Playlist getPlaylistById(String playlistId) {
        return newsApi.getPlaylistById(playlistId).result;
    }

    public List<Playlist> getPlaylists(GetPlaylistsListJob.GetPlaylistsJobParams params) {
        return newsApi.getPlaylists(params.gymId, params.userId, params.countryId, params.section, params.category,
                params.projection, params.query, params.page, params.limit).result;
    }

    public Integer getPlaylistsCount(GetPlaylistsListJob.GetPlaylistsJobParams params) {
        // The count is filtered only by gym, user and section, so the other filters of
        // getPlaylists do not narrow it.
        return newsApi.getPlaylistsCount(params.gymId, params.userId, params.section).data;
    }

    /**
     * Returns the raw response rather than an unwrapped field, leaving its inspection to the
     * caller.
     */
    public BaseApiResponse<Void> patch(String id, ActivityApi.ActivityPatchBody body) {
        return newsApi.patch(id, body);
    }

    @Deprecated
    public List<News> search(Integer page, Integer size, NewsSections section, String cat, String query) {
        // section must be non-null, since its section name is read before the call.
        return newsApi.search(page, size, section.getSectionName(), cat, query).result;
    }

    @Deprecated
    public List<News> get(Integer page, Integer size, NewsSections section, String gymId,
                          boolean onlyprogramPlans) {
        // onlyprogramPlans sends the literal "$null" as the last argument; otherwise null is sent.
        return newsApi.get(page, size,
                section.getSectionName(),
                gymId,
                onlyprogramPlans ? "$null" : null).result;
    }

    public News get(GetNewsByIdJob.GetNewsByIdJobParams p) {
        // Loads one article by id with the select, populate, include and projection options taken
        // from the job params.
        return newsApi.get(p.id,
                p.select,
                p.populate,
                p.include,
                p.projection).result;
    }
}
