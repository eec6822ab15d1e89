/*
 * Checks what the mall, coin-centre, favourites and address services return after writes made
 * through them, against a stub server seeded for each test. The covered effects are orders built
 * from a buy, cart and coupon changes, paged and unnamed reads, sort options, camp orders, coupon
 * grouping and expiry, confirming an order, coin exchanges, collections and address edits. Each
 * test starts its own server in @Before with the account row and canned replies, signs in user
 * 10001 with token t1, and stops the server in @After; some tests stop it and start one with other
 * data. Calls that take a ValidationHttpResponseHandler go through call(), the others through
 * answer from PlanReadsTest.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.service.QMallServiceImpl;
import com.callelia.fitness.business.qmall.ui.SuccessfulCaseTypeVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.service.find.FindServiceImpl;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.my.IMyService;
import com.callelia.fitness.service.my.MyServiceImpl;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallCollectListVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallCollectVO;
import com.callelia.fitness.ui.my.goldcenter.vo.OrderVO;
import com.loopj.android.http.RequestParams;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A buy's order keeps its pieces, prices, delivery, amount paid and address as the order screens read them; an edited address stays one address. */
@RunWith(RobolectricTestRunner.class)
public class MallReadsTest {
    /**
     * One account for user 10001 with token t1, the same ids setup signs in with; each test that
     * restarts the server seeds it again alongside its own data.
     */
    private static final String ACCOUNTS = "[{\"account\":\"13800000001\",\"userid\":\"10001\",\"tokenid\":\"t1\",\"profile\":{}}]";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Keys starting with "kept/" carry a URL-encoded request path; the other keys are plain
        // paths. The preview reply holds price "25", delivery 8, item a at 12.5 and item b at 30,
        // which the pricing assertions below work from.
        server = StubServer.start(Shown.data(
                "kept/accounts", ACCOUNTS,
                "mall/v1/pay/getprevieworderinfo", "{\"price\":\"25\",\"deliveryPrice\":8,\"shopItemList\":[{\"itemId\":\"a\",\"itemName\":\"瑜伽垫\","
                        + "\"price\":12.5,\"count\":1},{\"itemId\":\"b\",\"itemName\":\"弹力带\",\"price\":30,\"count\":1}]}",
                "qm/pay/getpayorderinfo", "{\"price\":\"99\",\"campTypeName\":\"21天训练营\"}",
                "mall/v1/shoppingcart/getcart", "{\"items\":[{\"itemId\":\"a\",\"itemName\":\"瑜伽垫\"},{\"itemId\":\"b\",\"itemName\":\"弹力带\"}]}",
                "kept/" + URLEncoder.encode("/qm/customer/redeemcoupon", "UTF-8"), "[{\"id\":\"c1\",\"userid\":\"10001\","
                        + "\"couponsName\":\"新人券\",\"type\":2,\"value\":15,\"condition\":0,\"isOverdue\":\"N\"}]",
                "qm/customer/profitlist", "{\"profitNum\":15,\"list\":[{\"id\":\"r1\"}]}",
                "ws/mall/shop/gettabinfo", "[{\"type\":26,\"data\":[{\"id\":\"o1\",\"name\":\"综合\",\"sortable\":1},{\"id\":\"o2\",\"name\":\"价格\"}]}]",
                "ws/mall/shop/getallprosortinfo", "[{\"name\":\"瑜伽垫\",\"presentPrice\":59},{\"name\":\"弹力带\",\"presentPrice\":19},"
                        + "{\"name\":\"跳绳\",\"presentPrice\":29}]",
                "ws/fit/goldcenter/goodslist", "[{\"id\":\"g1\",\"name\":\"跳绳\",\"type\":\"goods\",\"scoin\":100}]",
                "ws/fit/mall/getdata/v32", "{\"stores\":[],\"activitys\":[{\"id\":\"m1\",\"title\":\"跳绳\",\"price\":\"29\",\"url\":\"m.fitapp.example/m1\",\"pics\":[]}]}"));
        Shown.signIn("10001");
        // Server id and token are set here as well as by signIn; one test clears the token, and
        // because @Before runs again for each test, the next test starts with t1 restored.
        ApplicationEx.getInstance().setServerId("10001");
        ApplicationEx.getInstance().setToken("t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs a loopj call of the mall service to its result. */
    private static Result call(java.util.function.Consumer<ValidationHttpResponseHandler> request) throws Exception {
        // Carries the result from the callback to the waiting test; it stays null until onComplete
        // runs, and the wait ends on the first non-null result.
        AtomicReference<Result> got = new AtomicReference<>();
        request.accept(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                // The handler's own completion handling runs before the result is recorded, so the
                // test sees what the app would after it.
                super.onComplete(result);
                got.set(result);
            }
        });
        Shown.until(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void aShopOrderShowsItsPiecesPriceAndAddress() throws Exception {
        // One order line: item a with count 2. The seeded preview also lists b, which the detail
        // must not show.
        Map<String, Object> mat = new HashMap<>();
        mat.put("itemId", "a");
        mat.put("count", 2);
        BuyShopServiceVO buy = new BuyShopServiceVO();
        buy.setUserId("10001");
        buy.setUserName("Li");
        buy.setUserTel("13800138000");
        buy.setDistrict("GD,GZ");
        buy.setUserAddress("Road 1");
        buy.setShopItems(Collections.singletonList(mat));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The buy's reply carries the new order's number in orderNum, which the detail screen is
        // then opened with.
        Result bought = call(handler -> QMallServiceImpl.getInstance(ApplicationEx.getInstance()).buyShopItems(caller, handler, buy));
        String orderNo = JSON.parseObject(bought.getData()).getString("orderNum");

        OrderDetailActivity.launchActivity(caller, orderNo, 0);
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        // The screen's text is taken once "瑜伽垫" shows and the screen is torn down before the
        // assertions, so the checks run on the captured text.
        String shown = Shown.waitFor(detail.get(), "瑜伽垫");
        detail.pause().stop().destroy();
        // The address line joins district and street with no separator: "GD,GZ" followed by "Road
        // 1".
        assertTrue(shown, shown.contains("地址：GD,GZRoad 1") && shown.contains("x2") && shown.contains("￥12.5")
                && !shown.contains("弹力带"));
        assertTrue(shown, shown.contains("￥8.0") && shown.contains("￥33.0")); // the delivery, and paid: 2 x 12.5 + 8
    }

    @Test
    public void aCartBuyWithACouponIsPricedAndTakesItsItemsOutOfTheCart() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QMallServiceImpl mall = (QMallServiceImpl) QMallServiceImpl.getInstance(ApplicationEx.getInstance());
        // The cart first holds a and b, one of each, so the later cart read can show a taken out
        // and b kept.
        call(handler -> mall.saveCart(caller, "10001", Arrays.asList(line("a", 1), line("b", 1)), handler));
        // The seeded preview lists two items, yet the reply must hold only the requested line,
        // priced "25.0" = 2 x 12.5.
        Result preview = call(handler -> mall.getShoppingPayOrderInfo(caller, Collections.singletonList(line("a", 2)), "10001", "", "", handler));
        assertEquals("25.0", JSON.parseObject(preview.getData()).getString("price"));
        assertEquals(1, JSON.parseObject(preview.getData()).getJSONArray("shopItemList").size());
        // The trailing 0 is the delta of the double assertEquals, so the delivery must be exactly
        // 8.
        assertEquals(8, answer(new QMallService().getCarriage("北京,北京市,朝阳区", "", "10001", Collections.singletonList(line("a", 2))))
                .get("totalPrice").getAsDouble(), 0); // the delivery shown once the address is chosen

        BuyShopServiceVO buy = new BuyShopServiceVO();
        buy.setUserId("10001");
        buy.setShopItems(Collections.singletonList(line("a", 2)));
        // Coupon c1 is the seeded redeemed coupon of type 2 with value 15 and condition 0.
        buy.setCustomerCouponsIds("{\"c1\":2}");
        // With fromCart set, item a is expected to leave the cart after the buy, which the cart
        // read further down checks.
        buy.setFromCart(true);
        call(handler -> mall.buyShopItems(caller, handler, buy));
        JSONObject order = JSON.parseArray(call(handler -> mall.getOrderShopList("10001", 0, handler)).getData()).getJSONObject(0);
        assertEquals(18.0, order.getDoubleValue("amonutPrice"), 0); // 2 x 12.5 + 8 delivery - 15
        // The rebate equals the value of coupon c1.
        assertEquals(15.0, order.getDoubleValue("rebate"), 0);
        Result cart = call(handler -> mall.getCartlist(new RequestParams("userid", "10001"), handler));
        // Only b's name remains: the cart started with a and b, and the buy was for a.
        assertEquals("[弹力带]", JSON.parseObject(cart.getData()).getJSONArray("items").stream()
                .map(item -> ((JSONObject) item).getString("itemName")).collect(Collectors.toList()).toString());
        // Once c1 has been spent, row "1" of customerCouponsNum must count zero coupons.
        Result coupons = call(handler -> mall.getGenerateCoupons(handler, 1, "", "10001", "", 25, "", ""));
        assertEquals(0, JSON.parseObject(coupons.getData()).getJSONObject("customerCouponsNum").getJSONObject("1").getIntValue("count"));
    }

    @Test
    public void aLaterProfitPageIsAnEmptyListAndAnUnknownAskerHasNoCoupons() throws Exception {
        QMallServiceImpl mall = (QMallServiceImpl) QMallServiceImpl.getInstance(ApplicationEx.getInstance());
        // Page 1 returns the seeded list of one entry; page 2 returns the bare text "[]" rather
        // than an object with an empty list.
        assertEquals(1, JSON.parseObject(call(handler -> mall.getProfitlist(1, handler)).getData()).getJSONArray("list").size());
        assertEquals("[]", call(handler -> mall.getProfitlist(2, handler)).getData());
        // The token is cleared so the next request names no user; its reply is again the text
        // "[]".
        ApplicationEx.getInstance().setToken("");
        // a row's list asked without naming the user
        assertEquals("[]", call(handler -> ApiHttpClient.get(URLs.QMALL_GET_COUPONSLIST_BY_TYPE, new RequestParams("type", 0), handler)).getData());
    }

    @Test
    public void thePriceOptionOrdersTheGoodsEachWayAndAnOptionThatDoesNotSortKeepsTheirOrder() throws Exception {
        StringBuilder orders = new StringBuilder();
        // Each pair is an option id and a direction: o2 is seeded as "价格" and o1 as "综合". The page
        // argument 1 is the same for every pair.
        for (String[] option : new String[][]{{"o2", "1"}, {"o2", "-1"}, {"o1", "-1"}}) {
            for (MallProductDto goods : answer(new QMallService().getAllMallProduct(option[0], 1, Integer.parseInt(option[1])))) {
                orders.append(goods.getName()).append(' ');
            }
            orders.append("| ");
        }
        // Seeded prices are 瑜伽垫 59, 弹力带 19 and 跳绳 29: o2 with 1 orders them 19, 29, 59, with -1 it
        // orders them 59, 29, 19, and o1 keeps the seeded order.
        assertEquals("弹力带 跳绳 瑜伽垫 | 瑜伽垫 跳绳 弹力带 | 瑜伽垫 弹力带 跳绳 | ", orders.toString());
    }

    /**
     * Builds one order or cart line; each call makes a new map, so lists built from it share no
     * map.
     */
    private static Map<String, Object> line(String itemId, int count) {
        Map<String, Object> line = new HashMap<>();
        line.put("itemId", itemId);
        line.put("count", count);
        return line;
    }

    @Test
    public void aCampOrderIsOnePieceAtTheCampsPrice() throws Exception {
        // Only the camp type id is set; the price checked below comes from the seeded
        // getpayorderinfo reply, price "99".
        BuyServicePackageVO buy = new BuyServicePackageVO();
        buy.setCampTypeId("t1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        call(handler -> QMallServiceImpl.getInstance(ApplicationEx.getInstance()).buyServicePackage(caller, handler, buy));
        Result orders = call(handler -> QMallServiceImpl.getInstance(ApplicationEx.getInstance()).getOrderCampList("10001", 0, handler));
        // The camp orders are read through QMallOrderCampVO.parseArray, the same parse the order
        // screens use, and the one order made above must come first.
        List<QMallOrderCampVO> camps = QMallOrderCampVO.parseArray(orders.getData());
        assertEquals(1, camps.get(0).getItemNum());
        assertEquals(99, camps.get(0).getItemPrice(), 0);
    }

    @Test
    public void aCouponRowOfSeveralIsNamedByItsKindWhichStaysTrueWhicheverThePersonChooses() throws Exception {
        // Replaces the @Before server with one whose redeemed coupons are two type-2 coupons with
        // different names and values; @After stops this replacement because the field now points
        // to it.
        server.stop();
        server = StubServer.start(Shown.data("kept/accounts", ACCOUNTS, "kept/" + URLEncoder.encode("/qm/customer/redeemcoupon", "UTF-8"),
                "[{\"id\":\"c1\",\"userid\":\"10001\",\"couponsName\":\"满200减30\",\"type\":2,\"value\":30,\"condition\":0},"
                        + "{\"id\":\"c2\",\"userid\":\"10001\",\"couponsName\":\"立减15元\",\"type\":2,\"value\":15,\"condition\":0}]"));
        Result coupons = call(handler -> QMallServiceImpl.getInstance(ApplicationEx.getInstance()).getGenerateCoupons(handler, 1, "", "10001", "", 25, "", ""));
        JSONObject row = JSON.parseObject(coupons.getData()).getJSONObject("customerCouponsNum").getJSONObject("1");
        // Two coupons of one kind collapse into row "1", named "优惠券" with count 2 rather than by
        // either coupon's own name.
        assertEquals("优惠券 2", row.getString("name") + " " + row.getIntValue("count"));
    }

    @Test
    public void thePastCouponsAreThoseWhoseEndHasPassedAndTheOthersTheRest() throws Exception {
        server.stop();
        // c1 ends in 2099 and is marked "N"; c2 ended in 2020 and has no isOverdue field.
        server = StubServer.start(Shown.data("kept/accounts", ACCOUNTS, "kept/" + URLEncoder.encode("/qm/customer/redeemcoupon", "UTF-8"),
                "[{\"id\":\"c1\",\"userid\":\"10001\",\"couponsName\":\"满200减30\",\"effectiveEndDate\":\"2099-12-31 23:59:59\",\"isOverdue\":\"N\"},"
                        + "{\"id\":\"c2\",\"userid\":\"10001\",\"couponsName\":\"立减15元\",\"effectiveEndDate\":\"2020-01-31 23:59:59\"}]"));
        QMallServiceImpl mall = (QMallServiceImpl) QMallServiceImpl.getInstance(ApplicationEx.getInstance());
        // The last argument picks the list: 0 expects only the coupon still running, and 1 expects
        // c2 with isOverdue "Y", a flag its seeded record did not carry.
        assertEquals("[满200减30]", JSON.parseArray(call(handler -> mall.couponsList(handler, 0, 0)).getData())
                .stream().map(c -> ((JSONObject) c).getString("couponsName")).collect(Collectors.toList()).toString());
        assertEquals("[立减15元 Y]", JSON.parseArray(call(handler -> mall.couponsList(handler, 0, 1)).getData()) // 过期优惠券
                .stream().map(c -> ((JSONObject) c).getString("couponsName") + " " + ((JSONObject) c).getString("isOverdue"))
                .collect(Collectors.toList()).toString()); // its row's picture the overdue one
    }

    @Test
    public void aNewAccountsCoinCentreInfoNamesTheFirstLevel() throws Exception {
        Result info = call(handler -> MyServiceImpl.getInstance(ApplicationEx.getInstance()).getuserinfo(new RequestParams("userid", "10001"), handler));
        // The level comes back as a name, not an index.
        String level = JSON.parseObject(info.getData()).getString("level"); // the name the coin centre looks its level up by
        // The level name of a new account must resolve, through the app's own level table, to
        // index 1.
        assertEquals(1, ApplicationEx.getInstance().getDaoHelper().getMyDao().getLevelByName(level).getIndex());
    }

    @Test
    public void aConfirmedShippedOrderReadsAsReceived() throws Exception {
        server.stop();
        // Two shipped orders with status H; after 801 is confirmed, its status must read "交易成功"
        // while 802 keeps "已发货", in the seeded order.
        server = StubServer.start(Shown.data("kept/accounts", ACCOUNTS,
                "mall/v1/pay/getorderlistv2", "[{\"orderNo\":\"801\",\"status\":\"H\"},{\"orderNo\":\"802\",\"status\":\"H\"}]"));
        answer(new QMallService().confirmOrder("801", "10001"));
        Result orders = call(handler -> QMallServiceImpl.getInstance(ApplicationEx.getInstance()).getOrderShopList("10001", 0, handler));
        assertEquals("[交易成功, 已发货]", JSON.parseArray(orders.getData(), QMallOrderShopVO.class).stream()
                .map(QMallOrderShopVO::getStatusInfo).collect(Collectors.toList()).toString());
    }

    @Test
    public void theCoinExchangesAreListedNewestFirst() throws Exception {
        IMyService my = MyServiceImpl.getInstance(ApplicationEx.getInstance());
        // Before any exchange, the first page is the bare text "[]".
        assertEquals("[]", call(handler -> my.getorders(new RequestParams("page", 1), handler)).getData());
        // exchangegoods takes an org.json object, written out in full because fastjson's
        // JSONObject is the one imported.
        call(handler -> my.exchangegoods(handler, new org.json.JSONObject(Collections.singletonMap("goodsid", "g1"))));
        List<OrderVO> exchanges = OrderVO.parse(call(handler -> my.getorders(new RequestParams("page", 1), handler)).getData());
        OrderVO order = exchanges.get(0);
        // Goods name and type come from the seeded goods g1 (跳绳, goods), and the exchange's id
        // equals the goods id g1.
        assertEquals("跳绳 goods g1 跳绳 goods", order.getGoodsname() + " " + order.getGoodstype() + " " + order.getId() + " "
                + order.getName() + " " + order.getType());
    }

    @Test
    public void theFavouritesAreTheGoodsCollectedAndNotTakenBack() throws Exception {
        IFindService find = FindServiceImpl.getInstance(ApplicationEx.getInstance());
        Result none = call(handler -> find.getMallCollectNew(handler, new RequestParams("userid", "10001")));
        // The collection list is parsed from both the message and the data of the result, as the
        // favourites screen does.
        assertEquals(0, ShoppingMallCollectListVO.parse(none.getMsg(), none.getData()).getShoppingMallCollectModel().size());
        for (String flag : new String[]{"0", "1", "0"}) { // collected, taken back, collected again
            RequestParams keep = new RequestParams("itemid", "m1", "itemname", "跳绳", "itemtypeid", "t1", "itemtypename", "器材");
            keep.put("userid", "10001");
            keep.put("flag", flag);
            call(handler -> find.mallCollectNew(handler, keep));
        }
        // After collect, take back and collect again, exactly one entry must remain, not two.
        Result kept = call(handler -> find.getMallCollectNew(handler, new RequestParams("userid", "10001")));
        List<ShoppingMallCollectVO> goods = ShoppingMallCollectListVO.parse(kept.getMsg(), kept.getData()).getShoppingMallCollectModel();
        assertEquals(1, goods.size());
        // Price 29.0 is parsed from the seeded string "29"; title and url come from activity m1,
        // and the type name 器材 from the request itself.
        assertEquals("跳绳 29.0 器材 m.fitapp.example/m1", goods.get(0).getTitle() + " " + goods.get(0).getPrice() + " "
                + goods.get(0).getTypename() + " " + goods.get(0).getUrl());
        Result detail = call(handler -> find.getMallDetialDataNew(handler, new RequestParams("itemid", "m1")));
        assertEquals(1, JSON.parseObject(detail.getData()).getIntValue("count")); // the goods page's count of collectors
    }

    @Test
    public void theCaseTypesWithoutADataFileAreAnEmptyList() throws Exception {
        // No case-type data is seeded, so the reply must parse to an empty list rather than fail.
        Result types = call(handler -> QMallServiceImpl.getInstance(ApplicationEx.getInstance()).getCampSuccessfulCaseTypeList(handler));
        assertEquals(0, JSON.parseArray(types.getData(), SuccessfulCaseTypeVO.class).size()); // the case screen's read
    }

    @Test
    public void anEditedAddressStaysOneAddress() throws Exception {
        OrderAddressVO address = new OrderAddressVO();
        address.setUserId("10001");
        address.setName("Li");
        address.setAddress("Road 1");
        answer(new MineService().saveAddress(address));
        // The listed copy carries whatever id the save gave it, so saving it again must update the
        // one address rather than add a second.
        OrderAddressVO listed = answer(new MineService().getAddressList()).get(0);
        listed.setName("Li Ming");
        answer(new MineService().saveAddress(listed));
        List<OrderAddressVO> addresses = answer(new MineService().getAddressList());
        assertEquals(1, addresses.size());
        assertEquals("Li Ming", addresses.get(0).getName());
    }
}
