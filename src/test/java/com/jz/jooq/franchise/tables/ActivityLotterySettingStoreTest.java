/*
 * Exercises store, select, refresh and delete of ActivityLotterySettingRecord against a live
 * MariaDB database named by the jdbc system properties. Each test gets a fresh connection in
 * connect and creates rows through stored. It checks them through rowInDatabase, which uses plain
 * SQL. Afterwards removeTestRowsAndDisconnect deletes every activity_id starting with test-, so
 * tests must keep that prefix for their rows to be cleared.
 */
package com.jz.jooq.franchise.tables;

import static com.jz.jooq.franchise.tables.ActivityLotterySetting.ACTIVITY_LOTTERY_SETTING;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.jz.jooq.franchise.tables.records.ActivityLotterySettingRecord;

import java.sql.Connection;
import java.sql.DriverManager;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.exception.DetachedException;
import org.jooq.impl.DSL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ActivityLotterySettingStoreTest {

	private static final ActivityLotterySetting T = ACTIVITY_LOTTERY_SETTING;
	private Connection connection;
	private DSLContext dsl;

	@Before
	public void connect() throws Exception {
		connection = DriverManager.getConnection(System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/franchise"),
			System.getProperty("jdbc.user", "root"), System.getProperty("jdbc.password", ""));
		dsl = DSL.using(connection, SQLDialect.MARIADB);
	}

	@After
	public void removeTestRowsAndDisconnect() throws Exception {
		// Runs after every test, pass or fail, so the fixed test ids can be stored again on the
		// next run.
		dsl.deleteFrom(T).where(T.ACTIVITY_ID.like("test-%")).execute();
		connection.close();
	}

	private ActivityLotterySettingRecord stored(String activityId) {
		ActivityLotterySettingRecord setting = dsl.newRecord(T).values(activityId, 1, 2, 3, 4, 5, 6, "reward", "pid", 9);
		// store returns the affected row count; 1 means exactly one row was inserted.
		assertEquals(1, setting.store());
		return setting;
	}

	private Object[] rowInDatabase(String activityId) {
		// Plain SQL keeps this check independent of the record mapping under test; intoArray gives
		// columns in table order, so index 2 is max_time.
		return dsl.fetchOne("select * from activity_lottery_setting where activity_id = ?", activityId).intoArray();
	}

	@Test
	public void storeInsertsNewRecordsAndRefusesDetachedOnes() {
		stored("test-new");
		ActivityLotterySettingRecord attached = new ActivityLotterySettingRecord().value1("test-attached");
		attached.attach(dsl.configuration());
		assertEquals(1, attached.store());

		assertArrayEquals(new Object[] { "test-new", 1, 2, 3, 4, 5, 6, "reward", "pid", 9 }, rowInDatabase("test-new"));
		assertEquals("test-attached", rowInDatabase("test-attached")[0]);
		// A record that was never attached has no configuration to run against, so store throws
		// instead of writing.
		assertThrows(DetachedException.class, new ActivityLotterySettingRecord().value1("test-detached")::store);
	}

	@Test
	public void selectReturnsRecordsWithEveryColumnAndNulls() {
		ActivityLotterySettingRecord full = stored("test-full");
		// Only activity_id is given; the test expects the other nine columns to come back null.
		dsl.execute("insert into activity_lottery_setting (activity_id) values (?)", "test-nulls");

		assertEquals(asList(full), dsl.selectFrom(T).where(T.ACTIVITY_ID.eq("test-full")).fetch());
		ActivityLotterySettingRecord empty = dsl.selectFrom(T).where(T.ACTIVITY_ID.eq("test-nulls")).fetchOne();
		assertEquals(new ActivityLotterySettingRecord().value1("test-nulls"), empty);
		assertNull(empty.getType());
		assertNull(empty.getAutoBindPid());
	}

	@Test
	public void storeUpdatesByKeyAndRefreshReadsBack() {
		ActivityLotterySettingRecord setting = stored("test-change");
		stored("test-other");

		setting.setMaxTime(8);
		assertEquals(1, setting.store());
		assertEquals("test-change", setting.key().value1());
		// Still two test rows, because the second store updated the existing row instead of
		// inserting.
		assertEquals(2, dsl.fetchCount(T, T.ACTIVITY_ID.like("test-%")));
		assertEquals(8, rowInDatabase("test-change")[2]);
		assertEquals(2, rowInDatabase("test-other")[2]);

		dsl.update(T).set(T.JOIN_REWARD_NAME, "changed").where(T.ACTIVITY_ID.eq("test-change")).execute();
		// refresh reloads the row by key, picking up the change written outside the record.
		setting.refresh();
		assertEquals("changed", setting.getJoinRewardName());
	}

	@Test
	public void deleteRemovesOnlyThatRow() {
		ActivityLotterySettingRecord gone = stored("test-gone");
		stored("test-kept");

		assertEquals(1, gone.delete());
		// Fetching just the id column shows test-gone is absent while test-kept remains.
		assertEquals(asList("test-kept"), dsl.select(T.ACTIVITY_ID).from(T).where(T.ACTIVITY_ID.like("test-%")).fetch(T.ACTIVITY_ID));
	}
}
