/*
 * Writes, changes, lists and deletes rows of activity_lottery_setting through jOOQ on MariaDB. It
 * shows both ways of getting an attached record. The first store() of a record inserts it, a later
 * store() after a change updates it by activity_id, and delete() removes it.
 */
package com.jz.jooq.franchise;

import static com.jz.jooq.franchise.tables.ActivityLotterySetting.ACTIVITY_LOTTERY_SETTING;

import com.jz.jooq.franchise.tables.records.ActivityLotterySettingRecord;

import java.sql.Connection;
import java.sql.DriverManager;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;

/**
 * Example: stores two lottery settings, changes one, prints them, then deletes one. It connects
 * through the system properties jdbc.url, jdbc.user and jdbc.password (see README.md).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		try (Connection connection = DriverManager.getConnection(
				System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/franchise"),
				System.getProperty("jdbc.user", "root"),
				System.getProperty("jdbc.password", ""))) {
			DSLContext dsl = DSL.using(connection, SQLDialect.MARIADB);
			// Every row the example writes starts with example-, so this one condition scopes the
			// cleanup and both listings to those rows.
			Condition examples = ACTIVITY_LOTTERY_SETTING.ACTIVITY_ID.like("example-%");

			// Remove what an earlier run left, so that the example can run again
			dsl.deleteFrom(ACTIVITY_LOTTERY_SETTING).where(examples).execute();

			// newRecord attaches the record to dsl, so store() can run at once; values fills the
			// ten columns in table order.
			ActivityLotterySettingRecord spring = dsl.newRecord(ACTIVITY_LOTTERY_SETTING).values("example-spring", 1, 3, 1, 1, 0, 10, "Spring coupon", null, 7);
			spring.store();

			ActivityLotterySettingRecord summer = new ActivityLotterySettingRecord("example-summer", 2, 5, 2, 0, 1, 20, "Summer gift", "p-100", 14);
			// A constructed record is detached, and store() would throw DetachedException without
			// this attach.
			summer.attach(dsl.configuration());
			summer.store();

			spring.setMaxTime(6);
			// The record was already stored, so this store updates its row rather than inserting a
			// second one.
			spring.store();

			System.out.println("Stored, with example-spring's max_time changed to 6:");
			System.out.println(dsl.selectFrom(ACTIVITY_LOTTERY_SETTING).where(examples).fetch());

			summer.delete();
			System.out.println("After deleting example-summer:");
			System.out.println(dsl.selectFrom(ACTIVITY_LOTTERY_SETTING).where(examples).fetch());
		}
	}
}
