package de.lorletec.core.jobs.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.model.auth.UserLoginData;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.DeviceUuidFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;

import stubbackend.StubBackend.Reply;

/**
 * Covers conversation, message and device-logout jobs against the stub backend.
 */
public class ConversationJobsTest extends BackendTest {

    private JsonObject put(String collection, String json) {
        return backend.store.insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * postMediaMessage takes an upload event whose result carries the image id.
     */
    private static UploadToCloudinaryEvent upload() {
        UploadToCloudinaryEvent upload = new UploadToCloudinaryEvent("up");
        upload.result = new Media();
        upload.result.cloudinary_id = "img1";
        return upload;
    }

    private ConversationService service() {
        return app.getComponent().conversationService();
    }

    @Test
    public void conversationsCreatedAndReadWithCredentials() throws Exception {
        // The poi id is stored in the conversation's "poi" field.
        Conversation gymChat = service().create("poi::1", "Gym chat", null, new ArrayList<>(Arrays.asList("pro::2")), true);
        JsonObject stored = backend.store.find("conversations", gymChat.id);
        assertEquals("poi::1", stored.get("poi").getAsString());
        assertEquals("Gym chat", gymChat.title);

        Profile member = new Profile();
        member.id = "pro::3";
        CreateConversationJob.CreateConversationJobParams params = CreateConversationJob.createParams("create")
                .withMembers(new ArrayList<>(Arrays.asList(member))).withTitle("").withDescription("Team").markPrivate().build();
        // extra is carried from the params onto the posted event.
        params.extra = "x";
        BaseEventIdJobEvent<Conversation> created = runOne(params.createJob());
        assertTrue(created instanceof OnCreateConversationEvent);
        assertNotNull(((OnCreateConversationEvent) created).creds.credential);
        assertEquals("x", created.extra);
        assertEquals("pro::3", backend.store.find("conversations", created.result.id).getAsJsonArray("members").get(0).getAsString());

        OnGetConversationEvent withCreds = (OnGetConversationEvent) runOne(new GetConversationJob(gymChat.id, true, true, "get"));
        assertEquals("Gym chat", withCreds.result.title);
        assertTrue(withCreds.loadMessages);
        assertNotNull(withCreds.creds.username);
        // With both flags false no credentials are fetched.
        assertNull(((OnGetConversationEvent) runOne(new GetConversationJob(gymChat.id, false, false, "get"))).creds);
        assertNotNull(runOne(new GetWebRtcCredsJob("creds")).result.credential);
    }

    @Test
    public void conversationListFollowsMessagesAndMembers() throws Exception {
        AuthService auth = app.getComponent().authService();
        String ben = auth.register(new UserRegistrationData("ben", "pw", "ben@example.org")).getProfileId();
        // The last user registered is the one signed in, as the credential username below shows.
        String anna = auth.register(new UserRegistrationData("anna", "pw", "anna@example.org")).getProfileId();
        ConversationService s = service();
        String id = s.create("poi::1", "Gym chat", null, new ArrayList<>(Arrays.asList(ben)), true).id;
        assertTrue(runOne(new GetWebRtcCredsJob("creds")).result.username.endsWith(":" + anna));
        // The message is posted as the other user so that it counts as unread for the first.
        auth.login(new UserLoginData("ben", "pw", null), false);
        s.postTextMessage(id, Conversation.ConversationTypeEnum.TEXT, "hi");
        auth.login(new UserLoginData("anna", "pw", null), false);
        Conversation c = runOne(new GetConversationsJob(1, 10, "list")).result.get(0);
        assertEquals("hi", c.lastMessageText);
        assertFalse(c.hasImage);
        assertEquals(1, c.unreadCount);
        s.postMediaMessage(id, Conversation.ConversationTypeEnum.TEXT, upload(), "Look", "Pic");
        c = runOne(new GetConversationsJob(1, 10, "list")).result.get(0);
        // A media message leaves the text empty and sets hasImage.
        assertEquals("", c.lastMessageText);
        assertTrue(c.hasImage);
        assertEquals(1, c.unreadCount);
        // A page beyond the conversations gives null, not an empty list.
        assertNull(runOne(new GetConversationsJob(2, 10, "list")).result);
        assertEquals("hi", s.getUnreadMessages(10).get(0).body);
        assertEquals(Integer.valueOf(1), s.getUnreadMessagesCount());

        s.invite(id, "pro::4");
        // Inviting a profile gives it one latest message; kicking it removes that.
        assertEquals(1, runOne(new GetLatestMessageForEachConversationJob("m", "pro::4")).result.size());
        s.kick(id, "pro::4");
        assertTrue(runOne(new GetLatestMessageForEachConversationJob("m", "pro::4")).result.isEmpty());
        s.leave(id);
        // After leaving, the list is null and nothing counts as unread.
        assertNull(runOne(new GetConversationsJob(1, 10, "list")).result);
        assertEquals(Integer.valueOf(0), s.getUnreadMessagesCount());
        assertEquals("Gym chat", s.join(id, "evt::1").title);
        assertEquals(1, s.getUnreadMessages(10).size());

        // the job's own rules: a message read before or a muted conversation has no unread, a system message no text
        backend.on("GET", "my-conversations", r -> Reply.envelope(JsonParser.parseString("[{conversation:{last_message:{body:'joined',"
                + "type:'system',created:'2026-01-01T10:00:00.000Z'}},conversation_info:{last_read_at:'2026-01-02T10:00:00.000Z',"
                + "unread_count:5}},{conversation:{},conversation_info:{muted:true,unread_count:2}}]")));
        List<Conversation> list = runOne(new GetConversationsJob(1, 10, "list")).result;
        assertEquals("", list.get(0).lastMessageText);
        assertEquals(0, list.get(0).unreadCount);
        assertTrue(list.get(1).muted);
        assertEquals(0, list.get(1).unreadCount);
    }

    @Test
    public void messagesAndConversationActions() {
        // Lenient JSON again: unquoted keys, single-quoted values.
        put("conversations", "{_id:'c1',title:'Old'}");
        ConversationService s = service();
        s.postTextMessage("c1", Conversation.ConversationTypeEnum.TEXT, "Hello");
        UserActivity media = s.postMediaMessage("c1", Conversation.ConversationTypeEnum.TEXT, upload(), "Look", "Pic");
        assertEquals("img1", media.getMedia().getPhoto().cloudinary_id);
        List<UserActivity> messages = s.getMessagesForConversation("c1", 1, 10, false);
        assertEquals(2, messages.size());
        // Both values of the last flag give the two messages.
        assertEquals(2, s.getMessagesForConversation("c1", 1, 10, true).size());

        s.removeConversation("c1");
        // Removing only records an entry; the conversation still exists for the patch below.
        assertEquals(1, backend.store.list("conversations/c1/remove").size());
        // The MediaType-first overload of RequestBody.create.
        s.patch("c1", RequestBody.create(MediaType.parse("application/json"), "[{op:'replace',path:'/title',value:'New'}]"));
        assertEquals("New", s.getConversation("c1").title);
        s.delete("c1");
        assertNull(backend.store.find("conversations", "c1"));

        backend.on("GET", "conversations/*/messages", r -> Reply.error(500, 500, "down"));
        // A failing message fetch gives an empty list instead of throwing.
        assertTrue(s.getMessagesForConversation("c1", 1, 10, false).isEmpty());
    }

    @Test
    public void unreadMessagesTreat404AsNone() {
        // A 404 on either unread call means no messages: an empty list and a count of 0.
        backend.on("GET", "unread-messages", r -> Reply.error(404, 404, "No messages"));
        backend.on("GET", "unread-messages/count", r -> Reply.error(404, 404, "No messages"));
        assertTrue(service().getUnreadMessages(10).isEmpty());
        assertEquals(Integer.valueOf(0), service().getUnreadMessagesCount());

        // Any other error is thrown with its code and message.
        backend.on("GET", "unread-messages", r -> Reply.error(500, 500, "down"));
        backend.on("GET", "unread-messages/count", r -> Reply.error(500, 500, "down"));
        try {
            service().getUnreadMessages(10);
            fail();
        } catch (ApiException e) {
            assertEquals(500, e.error.code);
        }
        try {
            service().getUnreadMessagesCount();
            fail();
        } catch (ApiException e) {
            assertEquals("down", e.error.message);
        }
    }

    @Test
    public void pingedVideoCallOfSomeoneElseInvites() throws Exception {
        // Own profile id, so v2, owned by it, must not invite.
        new Prefs(app).putString("PROFILE_ID", "pro::me");
        put("conversations", "{_id:'v1',title:'Call',is_video_call:true,owner:'pro::2',owner_profile:{username:'anna'},"
                + "media:{thumb:{cloudinary_name:'cl',cloudinary_id:'t1'}}}");
        put("conversations", "{_id:'v2',is_video_call:true,owner:'pro::me'}");
        // Not a video call, so no invitation either.
        put("conversations", "{_id:'v3',is_video_call:false,owner:'pro::2'}");

        BaseEventIdJobEvent<ConversationInvitation> event = runOne(new PingedConversationJob("v1"));
        assertNull(event.eventId);
        assertEquals("Call", event.result.title);
        assertEquals("anna", event.result.initiator);
        // The image URL is built from the thumb's cloudinary name and id with a 64 by 64 fill.
        assertTrue(event.result.imageUrl.endsWith("cl/w_64,h_64,c_fill/t1"));
        assertTrue(run(new PingedConversationJob("v2")).isEmpty());
        assertTrue(run(new PingedConversationJob("v3")).isEmpty());
    }

    @Test
    public void deviceLogoutSignsOutOwnersDevicesAndGoesOffline() throws Exception {
        Prefs prefs = new Prefs(app);
        prefs.putString("PROFILE_ID", "pro::me");
        // All three devices share this device's uuid; only the owner differs.
        String uuid = new DeviceUuidFactory(prefs).getUuid().toString();
        put("devices", "{_id:'d1',device:'" + uuid + "',owner:'pro::me'}");
        put("devices", "{_id:'d2',device:'" + uuid + "',owner:'pro::me'}");
        put("devices", "{_id:'d3',device:'" + uuid + "',owner:'pro::other'}");

        assertNull(runOne(new DeviceLogoutJob("logout")).error);
        assertEquals(1, backend.store.list("sns/d1/logout").size());
        assertEquals(1, backend.store.list("sns/d2/logout").size());
        // The device of another owner is not signed out.
        assertTrue(backend.store.list("sns/d3/logout").isEmpty());
        assertEquals("OFFLINE", backend.store.list("status").get(0).get("status").getAsString());

        // When the device lookup fails the offline status is still posted, a second entry.
        backend.on("GET", "devices/owner", r -> Reply.error(500, 500, "down"));
        runOne(new DeviceLogoutJob("logout"));
        assertEquals(2, backend.store.list("status").size());
        assertSame(null, runOne(new DeviceLogoutJob("again")).result);
    }
}
