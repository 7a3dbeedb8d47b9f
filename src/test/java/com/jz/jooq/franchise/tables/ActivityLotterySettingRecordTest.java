/*
 * Checks, without a database, that ActivityLotterySettingRecord keeps its ten columns in one
 * consistent order. Four construction paths (setters, full constructor, values(...) and chained
 * valueN calls) must all read back the same through getters, valueN and valuesRow. The fieldN
 * accessors must equal the table's own fields, in declaration order.
 */
package com.jz.jooq.franchise.tables;

import static com.jz.jooq.franchise.tables.ActivityLotterySetting.ACTIVITY_LOTTERY_SETTING;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.jz.jooq.franchise.tables.records.ActivityLotterySettingRecord;

import java.util.List;

import org.jooq.Field;
import org.jooq.impl.DSL;
import org.junit.Test;

public class ActivityLotterySettingRecordTest {

	@Test
	public void everyWayOfSettingValuesKeepsEachColumnInItsPlace() {
		// The expected list is also the input, so each way of setting values must yield exactly
		// this sequence.
		List<Object> values = asList("a-1", 1, 2, 3, 4, 5, 6, "reward", "pid", 9);
		ActivityLotterySettingRecord bySetters = new ActivityLotterySettingRecord();
		bySetters.setActivityId("a-1");
		bySetters.setType(1);
		bySetters.setMaxTime(2);
		bySetters.setOneTimeNum(3);
		bySetters.setOldCaseEnable(4);
		bySetters.setStudentEnable(5);
		bySetters.setJoinReward(6);
		bySetters.setJoinRewardName("reward");
		bySetters.setAutoBindPid("pid");
		bySetters.setJoinAutoGiveTime(9);

		// All four records go through the same three checks, so a column swapped in any single
		// path fails here.
		for (ActivityLotterySettingRecord r : asList(bySetters,
				new ActivityLotterySettingRecord("a-1", 1, 2, 3, 4, 5, 6, "reward", "pid", 9),
				new ActivityLotterySettingRecord().values("a-1", 1, 2, 3, 4, 5, 6, "reward", "pid", 9),
				new ActivityLotterySettingRecord().value1("a-1").value2(1).value3(2).value4(3).value5(4)
					.value6(5).value7(6).value8("reward").value9("pid").value10(9))) {
			assertEquals(values, asList(r.getActivityId(), r.getType(), r.getMaxTime(), r.getOneTimeNum(), r.getOldCaseEnable(),
				r.getStudentEnable(), r.getJoinReward(), r.getJoinRewardName(), r.getAutoBindPid(), r.getJoinAutoGiveTime()));
			assertEquals(values, asList(r.value1(), r.value2(), r.value3(), r.value4(), r.value5(),
				r.value6(), r.value7(), r.value8(), r.value9(), r.value10()));
			assertEquals(DSL.row(values.toArray()), r.valuesRow());
		}
		// Setting only value1 must leave the other nine columns null.
		assertEquals(asList("a-1", null, null, null, null, null, null, null, null, null),
			asList(new ActivityLotterySettingRecord().value1("a-1").intoArray()));
	}

	@Test
	public void fieldsAreTheTablesOwnInColumnOrder() {
		ActivityLotterySettingRecord r = new ActivityLotterySettingRecord();
		List<Field<?>> fields = asList(r.field1(), r.field2(), r.field3(), r.field4(), r.field5(),
			r.field6(), r.field7(), r.field8(), r.field9(), r.field10());

		assertEquals(asList(ACTIVITY_LOTTERY_SETTING.fields()), fields);
		assertEquals(fields, asList(r.fieldsRow().fields()));
		// Names are compared as one joined string, so an added, dropped or reordered column shows
		// in the failure message.
		assertEquals("[activity_id, type, max_time, one_time_num, old_case_enable, student_enable, join_reward, "
			+ "join_reward_name, auto_bind_pid, join_auto_give_time]", fields.stream().map(Field::getName).toList().toString());
	}
}
