/*
 * Declares the Retrofit service for the app's backend. Each method maps one call to an HTTP verb
 * and a relative path, which Retrofit resolves against the base URL the client is built with.
 * Arguments are bound to query parameters, form fields, a raw request body or multipart parts.
 * Every response is read into BaseResp around a declared payload type, so the Java type in a
 * signature decides how the JSON is parsed. Several paths appear more than once with different
 * payload types, and the caller must pick the method that matches what its query asks for. All
 * calls but getHomeIndex return an RxJava Observable, and no request is sent until it is
 * subscribed.
 */
package com.zalbenex.live.retrofit;

import app.ranking.RankingDto;
import app.ranking.RoomRankingBean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.model.AccountBean;
import com.zalbenex.live.model.ActivityBean;
import com.zalbenex.live.model.BalanceBean;
import com.zalbenex.live.model.CoinBean;
import com.zalbenex.live.model.RankingUserBean;
import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.model.AvatarBean;
import com.zalbenex.live.model.BannerBean;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.BasketballIndexListBean;
import com.zalbenex.live.model.BasketballMatchDataDetail;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.model.DataBestRightBean;
import com.zalbenex.live.model.DataScheduleFootballs;
import com.zalbenex.live.model.EmojiModel;
import com.zalbenex.live.model.FootballDataBestRightBean;
import com.zalbenex.live.model.FootballHistoryIndexDetail;
import com.zalbenex.live.model.GiftBean;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.HeadlineInfo;
import com.zalbenex.live.model.HeadlineList;
import com.zalbenex.live.model.HistoryIndexDetailBean;
import com.zalbenex.live.model.HotChannel;
import com.zalbenex.live.model.HotMatchDetail;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.model.SpeakerBean;
import com.zalbenex.live.model.LevelBean;
import com.zalbenex.live.model.LiveAnchorBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.LivePreview;
import com.zalbenex.live.model.LoginUserInfo;
import com.zalbenex.live.model.MatchDataRanking;
import com.zalbenex.live.model.MatchFilter;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.model.MessageBean;
import com.zalbenex.live.model.MyFollowBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.ProblemBean;
import com.zalbenex.live.model.RemoteCastVideoInfo;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.model.SystemMessageRecord;
import com.zalbenex.live.model.ThemeClassifyBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.model.inroom.InRoomData;
import com.zalbenex.live.ui.livedetail.chat.PinInfo;
import com.zalbenex.live.ui.livedetail.chat.ChatMessage;
import com.zalbenex.live.ui.livedetail.chat.ChatRoom2;
import com.zalbenex.live.ui.main.live.recommend.MatchGroup;
import com.zalbenex.live.ui.match.model.BasketballStanding;
import com.zalbenex.live.ui.match.model.FootballStanding;
import com.zalbenex.live.ui.relate.model.RelatedVideoComment;

import app.model.match.CompetitionMatch;
import app.model.match.LiveMatch;
import app.model.match.SeriesMatch;

import livescore.model.FootballLineup;
import livescore.model.MatchListItem;
import livescore.StandingGroup;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.vote.model.ActivityDetail;
import app.vote.model.VoteDetail;
import app.vote.model.VoterInfo;
import app.vote.model.XingAccount;

import app.match.stats.MatchStats;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import dalnedor.PositionStatsA;
import dalnedor.PositionStatsB;
import dalnedor.PositionStatsC;
import dalnedor.MapGame;
import dalnedor.RolePlayer;
import dalnedor.GameRounds;
import dalnedor.TeamWithPlayers;
import dalnedor.TimelineFrameA;
import dalnedor.TimelineFrameB;
import dalnedor.TimelineFrameC;

import matchdata.MatchDetail;
import matchdata.MatchOdds;

import app.progress.model.ProgressRecord;
import app.progress.model.TaskItem;

import bbs.BbsUrlBean;
import com.zalbenex.live.ui.manager.history.ApprovalRecord;
import reserve.ReserveMatchItem;
import video.RelatedVideo;
import app.live.LiveCategory;
import usermanage.UserManageItem;
import app.usermanage.BlockedUser;
import livechat.ChatRecord;
import front.FrontLiveBean;
import app.match.model.LiveRoomDetail;
import app.match2.MatchItem;

/*************************************
 * 接口文件
 ***********************************/
public interface ApiStores {


    //用户接口========================================================================================================

    //发验证码

    @POST("api/user/sendVerificationCode")
    Observable<BaseResp<JsonElement>> sendVerificationCode(@Body RequestBody body);

    /**
     * A RequestBody argument is written to the request unchanged, so the caller alone fixes its
     * content type and fields. The answer's data is kept as an untyped JsonElement for the caller
     * to read.
     */
    @POST("api/user/newForgotPassword")
    Observable<BaseResp<JsonElement>> sendForgotPassword(@Body RequestBody body);

    //注册

    @POST("api/user/newRegistered")
    Observable<BaseResp<JsonElement>> registerUser(@Body RequestBody body);

    //登录

    @POST("api/user/newLogin")
    Observable<BaseResp<LoginUserInfo>> loginUser(@Body RequestBody body);

    //短信验证码登录

    @POST("api/user/smsLogin")
    Observable<BaseResp<LoginUserInfo>> loginWithSmsCode(@Body RequestBody body);

    //发邮箱验证码

    @POST("api/user/getCodeMail")
    Observable<BaseResp<JsonElement>> sendMailCode(@Body RequestBody body);

    //邮箱注册

    @POST("api/user/newMailRegistered")
    Observable<BaseResp<JsonElement>> registerUserByMail(@Body RequestBody body);

    //邮箱登录

    @POST("api/user/newMailLogin")
    Observable<BaseResp<LoginUserInfo>> loginWithNewMail(@Body RequestBody body);

    //新邮箱寄忘记密码

    @POST("api/user/newMailForgotPassword")
    Observable<BaseResp<JsonElement>> sendMailForgotPassword(@Body RequestBody body);

    //发邮箱重置密码

    @POST("api/user/newMailForgotPassword")
    Observable<BaseResp<JsonElement>> resetPasswordByMail(@Body RequestBody body);

    //获取个人信息

    @POST("api/member/info")
    Observable<BaseResp<UserInfo>> getMemberInfo(@Body RequestBody body);

    //退出登录

    @POST("api/member/signOut")
    Observable<BaseResp<JsonElement>> signOut(@Body RequestBody body);

    //注销账号

    @FormUrlEncoded
    @POST("api/member/cancelAccount")
    Observable<BaseResp<JsonElement>> cancelAccount(@Field("token") String token, @Field("code") String code, @Field("channel_code") String channelCode);

    /**
     * Each map entry becomes one query parameter, named by its key and carrying the value's string
     * form. Retrofit does not accept null keys or values in a query map. No fixed query is
     * declared here, so paging and every filter must come from the map.
     */
    @GET("api/anchor/relatedVideosV1")
    Observable<BaseResp<List<RelatedVideo>>> getRelatedVideos(@QueryMap Map<String, Object> params);

    //关注用户

    @GET("api/member/attention")
    Observable<BaseResp<JsonElement>> attentionMember(
            @Query("id") int id,
            @Query("channel_code") String channel_code
    );

    //搜索主播
    @GET("api/search/anchor")
    Observable<BaseResp<Page<UserInfo>>> searchAnchors(@Query("name") String search_key, @Query("channel_code") String channel_code);
    //搜索直播

    @GET("api/search/live")
    Observable<BaseResp<Page<LiveBean>>> searchLives(@Query("name") String search_key, @Query("channel_code") String channel_code);

    //搜索新闻

    @GET("api/search/headlines")
    Observable<BaseResp<Page<HeadlineBean>>> searchHeadlines(@Query("name") String name, @Query("channel_code") String channel_code);

    /**
     * The argument named type is sent under the key uid, so the value passed there picks whose
     * list is read. page selects one page of the Page wrapper. The Java name does not match what
     * the server receives.
     */
    @GET("api/user/watchlistList")
    Observable<BaseResp<Page<UserInfo>>> getWatchlist(@Query("page") int page, @Query("uid") String type, @Query("channel_code") String channel_code);

    //更新用户个人信息
    @POST("api/member/updateInfo")
    Observable<BaseResp<JsonElement>> updateMemberInfo(@Body RequestBody body);

    /**
     * Reports through a GET, so all five values go in the query string. The int values are always
     * sent, even when they are 0. It shares its path with reportRelated, which sends relateId and
     * classifyId in place of classify_id, video_id and type2.
     */
    @GET("api/report_user/insert")
    Observable<BaseResp<JsonElement>> reportUser(
            @Query("classify_id") int classify_id,
            @Query("video_id") int video_id,
            @Query("type") int type,
            @Query("type2") int type2,
            @Query("channel_code") String channel_code
    );

    @GET("api/report_user/insert")
    Observable<BaseResp<JsonElement>> reportRelated(
            @Query("relateId") String relateId,
            @Query("classifyId") int classifyId,
            @Query("type") int type,
            @Query("channel_code") String channel_code
    );

    //获取注册默认头像列表

    @GET("api/user/avatarList")
    Observable<BaseResp<List<AvatarBean>>> getAvatarList(@Query("channel_code") String channel_code);

    /**
     * Body-only POST whose answer data is kept raw as a JsonElement. The read under the same
     * api/user_xing prefix is userXingIndex, which answers one XingAccount.
     */
    @POST("api/user_xing/bind")
    Observable<BaseResp<JsonElement>> bindUserXing(@Body RequestBody body);

    /**
     * The reservation is posted as a raw body and the answer is kept raw. Reserved lives are
     * listed one page at a time by getUserReserveLives.
     */
    @POST("api/live/reserveMatch2")
    Observable<BaseResp<JsonElement>> reserveMatch(@Body RequestBody body);

    //获取预约直播列表

    @GET("api/li_stre/getUserReserveLiveList")
    Observable<BaseResp<Page<app.match4.MatchItem>>> getUserReserveLives(@Query("page") int page, @Query("channel_code") String channel_code);

    /**
     * Unlike getUserReserveLives, which takes a page number, this call takes the user as an int
     * uid. Its items are LivePreview rather than MatchItem, still wrapped in a Page.
     */
    @GET("api/li_stre/getReserveLiveList")
    Observable<BaseResp<Page<LivePreview>>> getReserveLiveList(@Query("uid") int uid, @Query("channel_code") String channel_code);


    //主页直播接口====================================================================================================

    @GET("api/li_stre/getLiveList")
    Observable<BaseResp<Page<LiveBean>>> getLiveList(@Query("page") int page, @Query("type") int type, @Query("isweb") int isweb, @Query("channel_code") String channel_code);
    //直播banner

    @GET("api/banner/getBannerList")
    Observable<BaseResp<List<BannerBean>>> getBannerList(@Query("banner_type") int banner_type, @Query("channel_code") String channel_code);

    /**
     * Takes no paging or filter besides channel_code. The whole ad list comes back in one List of
     * AdsBean.
     */
    @GET("api/advertising_list/getAdList")
    Observable<BaseResp<List<AdsBean>>> getAdList(@Query("channel_code") String channel_code);
    //我关注的直播列表

    @GET("api/live/attentionList")
    Observable<BaseResp<List<MyFollowBean>>> getAttentionLiveList(@Query("channel_code") String channel_code);

    //直播-足球
    @GET("api/football/football_match")
    Observable<BaseResp<Page<CompetitionMatch>>> getFootballMatches(
            @Query("type") int type,
            @Query("time") String time,
            @Query("page") int page,
            @Query("competition_id") String competition_id,
            @Query("channel_code") String channel_code
    );

    //直播-篮球

    @GET("api/basketball/getList")
    Observable<BaseResp<Page<LiveMatch>>> getBasketballMatchList(@Query("type") int type, @Query("time") String time, @Query("page") int page, @Query("competition_id") String competition_id, @Query("channel_code") String channel_code);

    //直播-电竞接口
    @GET("api/e_sport_game/game_match")
    Observable<BaseResp<Page<SeriesMatch>>> getESportGameMatches(@Query("type") int type, @Query("time") String time, @Query("page") int page, @Query("competition_id") String competition_id, @Query("channel_code") String channel_code);

    //获取盘口

    @GET("api/basketball/getExponentList")
    Observable<BaseResp<List<BasketballIndexListBean>>> getBasketballExponentList(
            @Query("id") int id,
            @Query("type") String type,
            @Query("channel_code") String channel_code
    );

    /**
     * The id picks which set of posts is read. The items come back as ProblemBean in one unpaged
     * List.
     */
    @GET("api/portal_post/getList")
    Observable<BaseResp<List<ProblemBean>>> getPortalPosts(@Query("id") int id, @Query("channel_code") String channel_code);



    //聊天室消息记录====================================================================================================

    @GET("api/chat/getLiveInRoomLog")
    Observable<BaseResp<List<SystemMessageRecord>>> getLiveInRoomLog(@Query("vid") String vid, @Query("limit") int limit, @Query("channel_code") String channel_code);

    //标记聊天室消息已读状态

    @GET("api/chat/read")
    Observable<BaseResp<JsonElement>> markChatRead(@Query("vid") String vid, @Query("lastMsgId") String lastMsgId,
                                          @Query("channel_code") String channel_code);

    /**
     * Sends a chat message with no attachment. sendMessageWithFile posts to this same path as
     * multipart when a file is attached, so a change to the path must be made in both methods.
     */
    @POST("api/chat/sendMessage")
    Observable<BaseResp<JsonElement>> sendChatMessage(@Body RequestBody body);

    /**
     * Uses the same split as sendChatMessage. This body form carries no file, and
     * sendToAnchorWithFile posts to the same path as multipart.
     */
    @POST("api/chat/sendToAnchor")
    Observable<BaseResp<JsonElement>> sendToAnchor(@Body RequestBody body);

    /**
     * All five values are sent, and the int ones go out even when they are 0, so each must hold
     * the value intended. It shares its parameter list and its MatchDetail payload with
     * getESportsRecent, which differs only in the last path segment.
     */
    @GET("api/e_sports_analysis/fight")
    Observable<BaseResp<MatchDetail>> getESportsFight(@Query("game_id") int game_id, @Query("match_id") int match_id, @Query("match_num") int match_num, @Query("current_league_only") int current_league_only, @Query("channel_code") String channel_code);
    //近期战绩

    @GET("api/e_sports_analysis/recent")
    Observable<BaseResp<MatchDetail>> getESportsRecent(@Query("game_id") int game_id, @Query("match_id") int match_id, @Query("match_num") int match_num, @Query("current_league_only") int current_league_only, @Query("channel_code") String channel_code);

    /**
     * Same shape as the e-sports pair but with an extra same_side flag and MatchOdds as the
     * payload. Here match_id comes before game_id in the argument list, the reverse of
     * getESportsFight, so positional calls must follow that order.
     */
    @GET("api/sports_analysis/fight")
    Observable<BaseResp<MatchOdds>> getSportsFight(@Query("match_id") int match_id, @Query("game_id") int game_id, @Query("match_num") int match_num, @Query("same_side") int same_side, @Query("current_league_only") int current_league_only, @Query("channel_code") String channel_code);
    //近期战绩

    @GET("api/sports_analysis/recent")
    Observable<BaseResp<MatchOdds>> getSportsRecent(@Query("match_id") int match_id, @Query("game_id") int game_id, @Query("match_num") int match_num, @Query("same_side") int same_side, @Query("current_league_only") int current_league_only, @Query("channel_code") String channel_code);

    /**
     * Takes only channel_code and answers every level in one unpaged List of LevelBean.
     */
    @GET("api/level/list")
    Observable<BaseResp<List<LevelBean>>> getLevelList(@Query("channel_code") String channel_code);

    /**
     * Posts a comment as a raw body and keeps the answer raw. The matching read is
     * getRelatedVideoComments, whose query keys all come from a map.
     */
    @POST("api/anchor/relatedVideosCommentContent")
    Observable<BaseResp<JsonElement>> postRelatedVideoComment(@Body RequestBody body);

    /**
     * Every filter, and any paging, is a map entry, because no fixed query is declared. The items
     * are RelatedVideoComment in one List, not a Page.
     */
    @GET("api/anchor/relatedVideosComment")
    Observable<BaseResp<List<RelatedVideoComment>>> getRelatedVideoComments(@QueryMap Map<String, Object> params);

    //新闻列表

    @GET("api/headlines/getList")
    Observable<BaseResp<HeadlineList>> getHeadlineList(@Query("page") int page, @Query("cid") int cid, @Query("channel_code") String channel_code);

    /**
     * One page of the headlines a user published.
     */
    @GET("api/headlines/userHeadlines")
    Observable<BaseResp<Page<HeadlineBean>>> getUserHeadlines(@Query("page") int page, @Query("uid") int uid, @Query("channel_code") String channel_code);

    /**
     * Deletes one of the caller's own headlines; the body holds its id.
     */
    @POST("api/headlines/deleteHeadline")
    Observable<BaseResp<JsonElement>> deleteHeadline(@Body RequestBody body);

    /**
     * One page of the headline comments a user wrote, with the caller's like of each.
     */
    @GET("api/headlines/userComments")
    Observable<BaseResp<Page<HeadlineBean>>> getUserHeadlineComments(@Query("page") int page, @Query("uid") int uid, @Query("channel_code") String channel_code);

    /**
     * Switches the caller's like of a headline comment; the body holds its id.
     */
    @POST("api/headlines/commentLike")
    Observable<BaseResp<JsonElement>> likeHeadlineComment(@Body RequestBody body);
    //新闻分类

    @GET("api/headlines/classification")
    Observable<BaseResp<List<ThemeClassifyBean>>> getHeadlineClassifications(@Query("channel_code") String channel_code);
    //新闻详情

    @GET("api/headlines/getInfo")
    Observable<BaseResp<HeadlineInfo>> getHeadlineInfo(@Query("page") int page, @Query("order") int order, @Query("id") int id, @Query("channel_code") String channel_code);

    /**
     * Comments on a headline: the body holds its id, the content and, for a reply, the comment's
     * id as cid. Answers the new comment's id.
     */
    @POST("api/headlines/comment")
    Observable<BaseResp<JsonBean>> postHeadlineComment(@Body RequestBody body);

    /**
     * Switches the caller's like of a headline; the body holds its id.
     */
    @POST("api/headlines/like")
    Observable<BaseResp<JsonElement>> likeHeadline(@Body RequestBody body);

    /**
     * Switches the caller's collect of a headline; the body holds its id.
     */
    @POST("api/headlines/collect")
    Observable<BaseResp<JsonElement>> collectHeadline(@Body RequestBody body);

    /**
     * One page of the headlines a user collected.
     */
    @GET("api/headlines/collectList")
    Observable<BaseResp<Page<HeadlineBean>>> getCollectedHeadlines(@Query("page") int page, @Query("uid") int uid, @Query("channel_code") String channel_code);

    /**
     * One page of a community's posts: type 0 all, 1 the best; order 1 newest posts first, 0
     * newest replies first.
     */
    @GET("api/community/list")
    Observable<BaseResp<Page<CommunityBean>>> getCommunityPosts(@Query("page") int page, @Query("id") int id, @Query("type") int type, @Query("order") int order, @Query("channel_code") String channel_code);

    /**
     * One community post.
     */
    @GET("api/community/info")
    Observable<BaseResp<CommunityBean>> getCommunityPost(@Query("id") int id, @Query("channel_code") String channel_code);

    /**
     * One page of a community post's comments, newest first.
     */
    @GET("api/community/comments")
    Observable<BaseResp<Page<CommunityBean>>> getCommunityComments(@Query("page") int page, @Query("id") int id, @Query("channel_code") String channel_code);

    /**
     * Comments on a community post; the body is as for postHeadlineComment.
     */
    @POST("api/community/comment")
    Observable<BaseResp<JsonBean>> postCommunityComment(@Body RequestBody body);

    /**
     * Switches the caller's like of a community post; the body holds its id.
     */
    @POST("api/community/like")
    Observable<BaseResp<JsonElement>> likeCommunity(@Body RequestBody body);

    /**
     * Switches the caller's like of a community comment; the body holds its id.
     */
    @POST("api/community/commentLike")
    Observable<BaseResp<JsonElement>> likeCommunityComment(@Body RequestBody body);

    /**
     * Switches the caller's favourite of a community post; the body holds its id.
     */
    @POST("api/community/favorite")
    Observable<BaseResp<JsonElement>> favoriteCommunity(@Body RequestBody body);

    /**
     * One page of the community posts a user collected.
     */
    @GET("api/community/favoriteList")
    Observable<BaseResp<Page<CommunityBean>>> getFavoriteCommunities(@Query("page") int page, @Query("uid") int uid, @Query("channel_code") String channel_code);

    /**
     * The groups (communities) a post can be published in.
     */
    @GET("api/community/groups")
    Observable<BaseResp<List<ThemeClassifyBean>>> getCommunityGroups(@Query("channel_code") String channel_code);

    /**
     * Uploads one image or video of a post to be published; the answer holds its address as url.
     */
    @Multipart
    @POST("api/community/upload")
    Observable<BaseResp<JsonElement>> uploadCommunityFile(@Part MultipartBody.Part file);

    /**
     * Publishes a post: the body holds the group as circle_id, the content and the media
     * addresses.
     */
    @POST("api/community/publish")
    Observable<BaseResp<JsonBean>> publishCommunity(@Body RequestBody body);

    /**
     * One moving of an anchor.
     */
    @GET("api/moving/info")
    Observable<BaseResp<MovingBean>> getMoving(@Query("id") int id, @Query("channel_code") String channel_code);

    /**
     * One page of a moving's comments, newest first.
     */
    @GET("api/moving/comments")
    Observable<BaseResp<Page<MovingBean>>> getMovingComments(@Query("page") int page, @Query("id") int id, @Query("channel_code") String channel_code);

    /**
     * Comments on a moving; the body is as for postHeadlineComment.
     */
    @POST("api/moving/comment")
    Observable<BaseResp<JsonBean>> postMovingComment(@Body RequestBody body);

    /**
     * Switches the caller's like of a moving; the body holds its id.
     */
    @POST("api/moving/like")
    Observable<BaseResp<JsonElement>> likeMoving(@Body RequestBody body);

    /**
     * Switches the caller's like of a moving's comment; the body holds its id.
     */
    @POST("api/moving/commentLike")
    Observable<BaseResp<JsonElement>> likeMovingComment(@Body RequestBody body);

    /**
     * One page of the caller's speaker (anchor) applications, newest first.
     */
    @GET("api/anchor/applyList")
    Observable<BaseResp<Page<SpeakerBean>>> getSpeakerApplications(@Query("page") int page, @Query("channel_code") String channel_code);

    /**
     * Answers the report classes as ReportBean items in one unpaged List for the given
     * channel_code.
     */
    @GET("api/report/classifyList")
    Observable<BaseResp<List<ReportBean>>> getReportClassifyList(@Query("channel_code") String channel_code);

    /**
     * The payload is a List of plain String values rather than beans, so no field mapping is
     * involved.
     */
    @GET("api/app_domain/getDomains")
    Observable<BaseResp<List<String>>> getAppDomains(@Query("channel_code") String channel_code);

    /**
     * Answers one ConfigurationBean object rather than a list.
     */
    @GET("api/secret/getHot")
    Observable<BaseResp<ConfigurationBean>> getHotConfiguration(@Query("channel_code") String channel_code);

    /**
     * One page of MessageBean items for each page number.
     */
    @GET("api/push/getList")
    Observable<BaseResp<Page<MessageBean>>> getPushMessages(@Query("page") int page, @Query("channel_code") String channel_code);

    /**
     * Body-only POST whose answer data is kept raw as a JsonElement.
     */
    @POST("api/front/recordUsageTime")
    Observable<BaseResp<JsonElement>> recordUsageTime(@Body RequestBody body);

    /**
     * The Java argument names differ from the keys that are sent. option goes out as room_type, ID
     * as vid and messageId as last_id. A null messageId drops last_id from the query, while limit
     * and room_type, as ints, are always present.
     */
    @GET("api/chat/history")
    Observable<BaseResp<List<LiveChatMessage>>> getChatHistory(
            @Query("room_type") int option,
            @Query("vid") String ID,
            @Query("last_id") String messageId,
            @Query("limit") int limit,
            @Query("channel_code") String channel_code
    );
    //获取主播发送的消息记录

    @GET("api/chat/anchorHistory")
    Observable<BaseResp<List<LiveChatMessage>>> getAnchorChatHistory(
            @Query("anchorId") int anchorId,
            @Query("last_id") String messageId,
            @Query("limit") int limit,
            @Query("channel_code") String channel_code
    );

    //获取表情

    @GET("api/emoji/getList")
    Observable<BaseResp<Map<String, List<EmojiModel>>>> getEmojiList(@Query("channel_code") String channel_code);
    //获取礼物列表

    @GET("api/gift/getList")
    Observable<BaseResp<List<GiftBean>>> getGiftList(@Query("channel_code") String channel_code);
    //赠送禮物

    @POST("api/member/handSelGift")
    Observable<BaseResp<JsonElement>> sendGift(@Body RequestBody body);

    /**
     * Unlike the other chat POSTs, the answer here is parsed into one ChatMessage instead of being
     * left as a JsonElement.
     */
    @POST("api/chat/searchAssistant")
    Observable<BaseResp<ChatMessage>> searchAssistant(@Body RequestBody body);
    //发送消息给直播间助手

    @POST("api/chat/sendToAssistant")
    Observable<BaseResp<JsonElement>> sendToAssistant(@Body RequestBody body);

    /**
     * Multipart counterpart of sendToAnchor. The caller passes the values for the Xiao9-Time and
     * Xiao9-Sign headers, one file part, and every other field as a named part in params. Nothing
     * here adds to or changes the headers, so both values come entirely from the caller.
     */
    @Multipart
    @POST("api/chat/sendToAnchor")
    Observable<BaseResp<JsonElement>> sendToAnchorWithFile(
            @Header("Xiao9-Time") String timestamp,
            @Header("Xiao9-Sign") String sign,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params
    );

    /**
     * Uses the same header and part layout as sendToAnchorWithFile, posted to the sendChatMessage
     * path. Each params key names its part, and the RequestBody under that key supplies the part's
     * content and media type.
     */
    @Multipart
    @POST("api/chat/sendMessage")
    Observable<BaseResp<JsonElement>> sendMessageWithFile(
            @Header("Xiao9-Time") String timestamp,
            @Header("Xiao9-Sign") String sign,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params
    );

    @Multipart
    @POST("api/chat/sendToAssistant")
    Observable<BaseResp<JsonElement>> sendToAssistantWithFile(
            @Header("Xiao9-Time") String timestamp,
            @Header("Xiao9-Sign") String sign,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params
    );

    //获取聊天室列表

    @POST("api/chat/getChatRoomList")
    Observable<BaseResp<List<com.zalbenex.live.ui.livedetail.chat.ChatRoom2>>> getChatRoomList(@Body RequestBody body);

    /**
     * Posts to api/chat/pin and answers InRoomData. pinChatMessage posts to api/chat_room/pin and
     * answers PinInfo. The two paths differ only in the chat versus chat_room segment, so a caller
     * must check which payload it expects.
     */
    @POST("api/chat/pin")
    Observable<BaseResp<InRoomData>> pinChatRoom(@Body RequestBody body);

    /**
     * The answer is parsed into PinInfo. See pinChatRoom for the path that differs from this one
     * by a single segment.
     */
    @POST("api/chat_room/pin")
    Observable<BaseResp<PinInfo>> pinChatMessage(@Body RequestBody body);

    /**
     * Body-only POST under the chat_room prefix; its answer data is kept raw.
     */
    @POST("api/chat_room/hide")
    Observable<BaseResp<JsonElement>> hideChatRoom(@Body RequestBody body);

    /**
     * Answers an unpaged List of ActivityDetail. Every query key comes from the map.
     */
    @GET("api/activity_games/list")
    Observable<BaseResp<List<ActivityDetail>>> getActivityGamesList(@QueryMap Map<String, Object> params);

    /**
     * The vote is posted as a raw body. The votes cast are read back, one page at a time, through
     * getActivityVoteLogs.
     */
    @POST("api/activity_vote/vote")
    Observable<BaseResp<JsonElement>> voteActivity(@Body RequestBody body);

    /**
     * Same path prefix as voteActivity, posted with a raw body and answered raw.
     */
    @POST("api/activity_vote/award")
    Observable<BaseResp<JsonElement>> awardActivityVote(@Body RequestBody body);

    /**
     * Paged, unlike getActivityGamesList, with VoteDetail items inside the Page wrapper. Because
     * no fixed page query is declared, any page number has to travel as a map entry.
     */
    @GET("api/activity_vote_log/list")
    Observable<BaseResp<Page<VoteDetail>>> getActivityVoteLogs(@QueryMap Map<String, Object> params);
    //直播间排行

    @GET("api/ranking/speaking")
    Observable<BaseResp<List<RankingDto>>> getSpeakingRanking(@QueryMap Map<String, Object> params);

    /**
     * A single query parameter; the parameter channelCode is sent under the key channel_code. The
     * categories come back in one unpaged List.
     */
    @GET("api/live_streaming/categories")
    Observable<BaseResp<List<LiveCategory>>> getLiveCategories(
            @Query("channel_code") String channelCode
    );

    /**
     * Uses the same signed-header pattern as the chat file sends, but here params come before the
     * file part. Retrofit adds parts in argument order, so the params entries are written to the
     * body ahead of the file.
     */
    @POST("api/avatar/uploadAvatar")
    @Multipart
    Observable<BaseResp<JsonElement>> uploadAvatar(
            @Header("Xiao9-Time") String timestamp,
            @Header("Xiao9-Sign") String sign,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part part
    );



    //榜单=================================================================================================================

    @GET("api/li_stre/roomRanking")
    Observable<BaseResp<List<RoomRankingBean>>> getRoomRanking(@QueryMap Map<String, Object> params);



    /**
     * The only method here that returns Single instead of Observable, so callers cannot chain it the same
     * way as the rest.
     */
    @GET("api/index/index")
    Single<BaseResp<JsonElement>> getHomeIndex(@Query("channel_code") String channel_code);
    //每日签到配置

    @GET("api/task/show/code/checkin")
    Observable<BaseResp<List<ProgressRecord>>> getCheckinTaskShow(@Query("channel_code") String channel_code);
    //每日修复签到配置

    @GET("api/task/show/code/amended")
    Observable<BaseResp<String>> getAmendedTaskShow(@Query("channel_code") String channel_code);

    //任务进度列表

    @GET("api/task/list")
    Observable<BaseResp<List<TaskItem>>> getTaskList(@Query("channel_code") String channel_code);
    //任务领取

    @GET("api/task/update")
    Observable<BaseResp<JsonElement>> updateTask(@Query("code") String type, @Query("channel_code") String channel_code);
    //每日签到任务

    @POST("api/task/update/code/checkin")
    Observable<BaseResp<JsonElement>> updateCheckinTask(@Body RequestBody body);

    /** The recharge packages. */
    @GET("api/recharge/coinList")
    Observable<BaseResp<List<CoinBean>>> getCoinList(@Query("channel_code") String channel_code);

    /** Creates an unpaid order for package "id" paid by "pay_type" (1 Alipay, 0 WeChat); answers its "url". */
    @POST("api/recharge/createOrder")
    Observable<BaseResp<JsonObject>> createPayOrder(@Body RequestBody body);

    /** One page of wallet records of "type": 1 spend, 2 income, 3 recharge, 4 withdrawal. */
    @GET("api/wallet/records")
    Observable<BaseResp<Page<BalanceBean>>> getWalletRecords(@Query("type") int type, @Query("page") int page);

    /** The caller's pay-password flag "is_defray_pass", withdrawable "balance", "fee_rate" and "min_amount". */
    @GET("api/wallet/withdrawInfo")
    Observable<BaseResp<JsonObject>> getWithdrawInfo(@Query("channel_code") String channel_code);

    /** Withdraws "amount" to the bound card, given "pay_pwd" and the SMS "code". */
    @POST("api/wallet/withdraw")
    Observable<BaseResp<JsonElement>> withdraw(@Body RequestBody body);

    /** The bank account bound for withdrawals (empty fields when none is). */
    @GET("api/wallet/account")
    Observable<BaseResp<AccountBean>> getBankAccount(@Query("channel_code") String channel_code);

    /** Binds or changes the bank account, given the SMS "code". */
    @POST("api/wallet/bindAccount")
    Observable<BaseResp<JsonElement>> bindBankAccount(@Body RequestBody body);

    /** Sets the pay password "pay_pwd", given the SMS "code". */
    @POST("api/wallet/setPayPassword")
    Observable<BaseResp<JsonElement>> setPayPassword(@Body RequestBody body);

    /** Buys noble tier "id" in the room of anchor "uid", paid from the balance. */
    @POST("api/noble/buy")
    Observable<BaseResp<JsonElement>> buyNoble(@Body RequestBody body);

    /** The users ranked by "ranking" (popular: received, rich: spent) over "type" 0 week, 1 month, 2 all time. */
    @GET("api/ranking/users")
    Observable<BaseResp<List<RankingUserBean>>> getUserRanking(@Query("ranking") String ranking, @Query("type") int type);



    /**
     * The id picks the match. Answers LiveAnchorBean items for that id in one List.
     */
    @GET("api/li_stre/getMatchLiveList")
    Observable<BaseResp<List<LiveAnchorBean>>> getMatchLiveList(@Query("id") int id, @Query("channel_code") String channel_code);
    //活动配置

    @GET("api/activity_config/getActivityUrl")
    Observable<BaseResp<Page<ActivityBean>>> getActivityConfigs(@Query("page") int page, @Query("channel_code") String channel_code);

    //获取热门赛事列表

    @GET("api/hot_match/all_hot_match")
    Observable<BaseResp<Page<HotMatchDetail>>> getAllHotMatches(
            @Query("type") int type,
            @Query("football") String football,
            @Query("basketball") String basketball,
            @Query("page") int page,
            @Query("channel_code") String channel_code
    );

    //热门赛事

    @GET("api/hot_match/hotMatchs")
    Observable<BaseResp<List<MatchGroup>>> getHotMatches(@Query("channel_code") String channel_code);

    /**
     * Answers one HotChannel object, unlike getHotMatches, which answers a List of MatchGroup.
     */
    @GET("api/hot_match/initial_list")
    Observable<BaseResp<HotChannel>> getHotMatchInitialList(@Query("channel_code") String channel_code);
    //赛程搜索

    @GET("api/hot_match/search_match")
    Observable<BaseResp<Page<MatchListBean>>> searchMatches(
            @Query("search") String search,
            @Query("channel_code") String channel_code
    );

    /**
     * Body-only POST whose answer data is kept raw as a JsonElement.
     */
    @POST("api/hot_match/collect")
    Observable<BaseResp<JsonElement>> collectHotMatch(@Body RequestBody body);
    //热门接口 赛程

    @GET("api/hot_match/schedule")
    Observable<BaseResp<Page<MatchItem>>> getHotMatchSchedule(
            @Query("page") int page,
            @Query("date") String date,
            @Query("match_type") int option,
            @Query("channel_code") String channel_code
    );

    //获取比赛详情

    @GET("api/football_database/competitionInfo")
    Observable<BaseResp<DataScheduleFootballs>> getFootballCompetitionInfo(
            @Query("id") int id,
            @Query("season_id") int season_id,
            @Query("stage_id") int stage_id,
            @Query("son_id") int son_id,
            @Query("channel_code") String channel_code
    );



    //==================================足球接口==========================================

    @GET("api/football/football_match_detail")
    Observable<BaseResp<livescore.model.MatchDetail>> getFootballMatchDetail(@Query("id") int match_id,@Query("channel_code") String channel_code);

    /**
     * The argument match_id is sent under the key id, as in getFootballMatchDetail.
     */
    @GET("api/football/football_match_lineup")
    Observable<BaseResp<FootballLineup>> getFootballMatchLineup(
            @Query("id") int match_id,
            @Query("channel_code") String channel_code
    );

    /**
     * Answers the same BasketballIndexListBean type as getBasketballExponentList, so one bean is
     * parsed for both sports. The argument option goes out as type and is a String here.
     */
    @GET("api/football/football_odds_history_detail")
    Observable<BaseResp<List<BasketballIndexListBean>>> getFootballOddsHistoryDetail(@Query("id") int match_id, @Query("type") String option, @Query("channel_code") String channel_code);

    /**
     * type and ball are ints and are always sent, even when 0. Answers one MatchFilter object.
     */
    @GET("api/football/match_filter")
    Observable<BaseResp<MatchFilter>> getMatchFilter(
            @Query("type") int type,
            @Query("ball") int ball,
            @Query("channel_code") String channel_code
    );

    //历史详情

    @GET("api/football/compensation_detail")
    Observable<BaseResp<FootballHistoryIndexDetail>> getFootballCompensationDetail(
            @Query("id") int match_id,
            @Query("company_id") int company_id,
            @Query("channel_code") String channel_code
    );
    //联赛排名

    @GET("api/sports_analyze/match_ranking2")
    Observable<BaseResp<ArrayList<FootballStanding>>> getFootballMatchRanking(@QueryMap Map<String, Object> params);



    //足球排行榜
    @GET("api/football_database/integral")
    Observable<BaseResp<MatchDataRanking>> getFootballIntegral(
            @Query("season_id") int season_id,
            @Query("integral_type") int option,
            @Query("channel_code") String channel_code
    );

    /**
     * The Java names differ from the keys that are sent. season_id goes out as id and option goes
     * out as type.
     */
    @GET("api/football_database/teamData")
    Observable<BaseResp<List<FootballDataBestRightBean>>> getFootballDatabaseTeamData(
            @Query("id") int season_id,
            @Query("type") int option,
            @Query("channel_code") String channel_code
    );

    /**
     * Here match_id goes out as id and option as type. The answer is the same
     * FootballDataBestRightBean list type as getFootballDatabaseTeamData.
     */
    @GET("api/football_database/teamMember")
    Observable<BaseResp<List<FootballDataBestRightBean>>> getFootballTeamMembers(
            @Query("id") int match_id,
            @Query("type") int option,
            @Query("channel_code") String channel_code
    );
    //==================================篮球赛事================================

    @GET("api/basketball/getInfo")
    Observable<BaseResp<MatchListItem>> getBasketballInfo(
            @Query("id") int match_id,
            @Query("channel_code") String channel_code
    );

    //历史详情

    @GET("api/basketball/compensation")
    Observable<BaseResp<HistoryIndexDetailBean>> getBasketballCompensation(
            @Query("id") int match_id,
            @Query("company_id") int company_id,
            @Query("channel_code") String channel_code
    );

    /**
     * Same path as the football ranking call, but parsed as titled groups (BasketballStandingWrapper) of BasketballStanding.
     * Gson fills whichever type the chosen method declares, so the method must match what the map
     * asks for.
     */
    @GET("api/sports_analyze/match_ranking2")
    Observable<BaseResp<ArrayList<livescore.model.BasketballStandingWrapper<BasketballStanding>>>> getBasketballMatchRanking(@QueryMap Map<String, Object> params);

    /**
     * All five values are sent, and the int ones go out even when they are 0. Answers one
     * BasketballMatchDataDetail.
     */
    @GET("api/basketball_database/competitionInfo")
    Observable<BaseResp<BasketballMatchDataDetail>> getBasketballCompetitionInfo(
            @Query("id") int id,
            @Query("page") int page,
            @Query("season_id") int season_id,
            @Query("type") int type,
            @Query("channel_code") String channel_code
    );

    /**
     * The argument named page goes out as type, and competition_id goes out as id. The server
     * reads the sent keys, not the Java names, so a caller must pass values by that mapping.
     */
    @GET("api/basketball_database/teamData")
    Observable<BaseResp<List<DataBestRightBean>>> getBasketballDatabaseTeamData(
            @Query("id") int competition_id,
            @Query("type") int page,
            @Query("channel_code")
                    String channel_code);

    /**
     * match_id goes out as id. Answers DataBestRightBean items, the same type as
     * getBasketballDatabaseTeamData.
     */
    @GET("api/basketball_database/teamMember")
    Observable<BaseResp<List<DataBestRightBean>>> getBasketballDatabaseTeamMembers(
            @Query("id") int match_id,
            @Query("type") int type,
            @Query("channel_code") String channel_code
    );

    /**
     * season_id goes out as id. Answers one MatchStats object.
     */
    @GET("api/basketball/playerData")
    Observable<BaseResp<MatchStats>> getBasketballPlayerData(@Query("id") int season_id,
                                                      @Query("channel_code")
                                                              String channel_code);

    //==================================电竞===========================================

    @GET("api/mars_api_cache_proxy/teamData")
    Observable<BaseResp<List<TeamWithPlayers<PositionStatsA>>>> getMarsTeamInfo(@QueryMap Map<String, Object> params);

    /**
     * Same path as getMarsTeamInfo, with PositionStatsB as the player type. Fields missing from
     * the JSON stay unset rather than causing an error, so a mismatched map can yield an
     * empty-looking result.
     */
    @GET("api/mars_api_cache_proxy/teamData")
    Observable<BaseResp<List<TeamWithPlayers<PositionStatsB>>>> getMarsTeamStats(@QueryMap Map<String, Object> params);

    /**
     * Third reading of the teamData path, with RolePlayer as the element of each TeamWithPlayers.
     */
    @GET("api/mars_api_cache_proxy/teamData")
    Observable<BaseResp<List<TeamWithPlayers<RolePlayer>>>> getMarsTeamStandings(@QueryMap Map<String, Object> params);

    /**
     * Fourth reading of the teamData path, with PositionStatsC. As with the others, the map must
     * ask for data of this shape.
     */
    @GET("api/mars_api_cache_proxy/teamData")
    Observable<BaseResp<List<TeamWithPlayers<PositionStatsC>>>> getMarsTeamPlayers(@QueryMap Map<String, Object> params);

    /**
     * First of four methods on the realTimeData path; this one parses the data as one MapGame.
     * getRealTimeMarket, getRealTimeEvents and getRealTimeGold parse the same path as
     * TimelineFrameA, B and C.
     */
    @GET("api/mars_api_cache_proxy/realTimeData")
    Observable<BaseResp<MapGame>> getRealTimeOdds(@QueryMap Map<String, Object> params);

    /**
     * The rounds of a match (game_id, match_id); all keys come from the map.
     */
    @GET("api/mars_api_cache_proxy/eGameRoundInfo")
    Observable<BaseResp<GameRounds>> getEGameRoundInfo(@QueryMap Map<String, Object> params);

    /**
     * Typed as TimelineFrameA. The query map decides what the shared path answers, so its entries
     * must match this type.
     */
    @GET("api/mars_api_cache_proxy/realTimeData")
    Observable<BaseResp<TimelineFrameA>> getRealTimeMarket(@QueryMap Map<String, Object> params);

    /**
     * Typed as TimelineFrameB. Like getRealTimeMarket, its map must request data of this shape.
     */
    @GET("api/mars_api_cache_proxy/realTimeData")
    Observable<BaseResp<TimelineFrameB>> getRealTimeEvents(@QueryMap Map<String, Object> params);

    /**
     * Typed as TimelineFrameC; the last of the four realTimeData readings.
     */
    @GET("api/mars_api_cache_proxy/realTimeData")
    Observable<BaseResp<TimelineFrameC>> getRealTimeGold(@QueryMap Map<String, Object> params);

    /**
     * Answers an unpaged List of FrontLiveBean. Every query key comes from the map.
     */
    @GET("api/front/liveList")
    Observable<BaseResp<List<FrontLiveBean>>> getFrontLiveList(@QueryMap Map<String, Object> params);

    /**
     * Answers one XingAccount. The parameter channelCode is sent under the key channel_code.
     */
    @GET("api/user_xing/index")
    Observable<BaseResp<XingAccount>> userXingIndex(@Query("channel_code") String channelCode);

    /**
     * Same path prefix and single query as userXingIndex, answering one VoterInfo.
     */
    @GET("api/user_xing/help")
    Observable<BaseResp<VoterInfo>> userXingHelp(@Query("channel_code") String channelCode);

    /**
     * A POST with a raw body that returns data: the answer is parsed into one BbsUrlBean rather
     * than kept raw.
     */
    @POST("api/user/bbsUrl")
    Observable<BaseResp<BbsUrlBean>> getBbsUrl(@Body RequestBody body);

    /**
     * A paged list of UserManageItem. The room, the page and any filter all come from the map.
     */
    @GET("api/chat_room_manager/getChatRoomUser")
    Observable<BaseResp<Page<UserManageItem>>> getChatRoomUser(@QueryMap Map<String, Object> params);

    /**
     * The block and mute lists share the BlockedUser item type and differ only in their path.
     */
    @GET("api/chat_room_manager/getChatRoomUserBlock")
    Observable<BaseResp<Page<BlockedUser>>> getChatRoomUserBlock(@QueryMap Map<String, Object> params);

    /**
     * Mute counterpart of getChatRoomUserBlock, with the same Page of BlockedUser.
     */
    @GET("api/chat_room_manager/getChatRoomUserMute")
    Observable<BaseResp<Page<BlockedUser>>> getChatRoomUserMute(@QueryMap Map<String, Object> params);

    /**
     * Pages ChatRecord items. The matching write is chatRoomManagerChatDeleted.
     */
    @GET("api/chat_room_manager/getChatRoomUserDelete")
    Observable<BaseResp<Page<ChatRecord>>> getChatRoomUserDelete(@QueryMap Map<String, Object> params);

    /**
     * Pages the ApprovalRecord imported from com.zalbenex.live.ui.manager.history. That is a
     * different class from the room.ApprovalRecord used by getApprovalTodo and getApprovalDone, so
     * the simple name alone does not tell which one a call answers.
     */
    @GET("api/chat_room_manager/getOperateList")
    Observable<BaseResp<Page<ApprovalRecord>>> getOperateList(@QueryMap Map<String, Object> params);

    /**
     * Written as the fully qualified room.ApprovalRecord because the short name ApprovalRecord
     * already refers to the imported class.
     */
    @GET("api/approval/todo")
    Observable<BaseResp<Page<room.ApprovalRecord>>> getApprovalTodo(@QueryMap Map<String, Object> params);

    /**
     * Done counterpart of getApprovalTodo, using the same room.ApprovalRecord item type.
     */
    @GET("api/approval/done")
    Observable<BaseResp<Page<room.ApprovalRecord>>> getApprovalDone(@QueryMap Map<String, Object> params);

    /**
     * Body-only POST answered raw. The matching list is read with getChatRoomUserBlock.
     */
    @POST("api/chat_room_manager/block")
    Observable<BaseResp<JsonElement>> chatRoomManagerBlock(@Body RequestBody body);

    /**
     * Body-only POST answered raw. The matching list is read with getChatRoomUserMute.
     */
    @POST("api/chat_room_manager/mute")
    Observable<BaseResp<JsonElement>> chatRoomManagerMute(@Body RequestBody body);

    /**
     * Body-only POST answered raw. The matching list is read with getChatRoomUserDelete.
     */
    @POST("api/chat_room_manager/chatDeleted")
    Observable<BaseResp<JsonElement>> chatRoomManagerChatDeleted(@Body RequestBody body);

    /**
     * Body-only POST answered raw. Pending and finished records are read with getApprovalTodo and
     * getApprovalDone.
     */
    @POST("api/approval/approve")
    Observable<BaseResp<JsonElement>> approvalApprove(@Body RequestBody body);

    /**
     * The argument id is sent under the key uid, and channelCode under channel_code.
     */
    @GET("api/li_stre/getRoomInfo")
    Observable<BaseResp<LiveRoomDetail>> getLiRoomInfo(@Query("uid") int id, @Query("channel_code") String channelCode);

    /**
     * The payload is a single String rather than a bean.
     */
    @GET("api/channel/getIpChannel")
    Observable<BaseResp<String>> getIpChannel(@Query("channel_code") String channelCode);

    /**
     * The argument order is the reverse of getLiRoomInfo: channel code first, then the int gameId,
     * which is sent under the key uid.
     */
    @GET("api/li_stre/getRoomInfoMr")
    Observable<BaseResp<RemoteCastVideoInfo>> getLiRoomInfoMr(@Query("channel_code") String channelCode, @Query("uid") int gameId);
}
