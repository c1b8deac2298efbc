/*
 * Serves as a sample service whose class and methods carry the com.base.annotation documentation
 * annotations. Its methods return fixed strings that match their @Example input and output pairs,
 * so the annotation test can compile the class, read the annotation values and generate javadoc
 * from it.
 */
package com.base.example;

import com.base.annotation.Author;
import com.base.annotation.Client;
import com.base.annotation.ClientType;
import com.base.annotation.Desc;
import com.base.annotation.Example;
import com.base.annotation.IO;
import com.base.annotation.Input;
import com.base.annotation.Location;
import com.base.annotation.Output;
import com.base.annotation.ServiceDesc;
import com.base.annotation.UpdateTime;
import com.base.annotation.Version;

/**
 * 说明:用户服务示例 <br>
 */
@ServiceDesc("User lookup service")
@Location("/service/user")
@Author("zhangsan")
@Version("1.0")
@UpdateTime("2026-12-17")
public class UserService {

	/**
	 * 按编号查用户
	 *
	 * @param id 用户编号
	 * @return 用户信息
	 */
	@Desc("Finds a user by id")
	@Input({ "id: user id" })
	@Output({ "name: user name", "age: user age" })
	@Author("lisi")
	@Example({ @IO(inPut = "id=1", outPut = "name=Tom, age=20"), @IO(inPut = "id=0", outPut = "none") })
	@ClientType({ Client.Android, Client.iOS })
	public String find(int id) {
		// Only id 1 yields a user. Any other id, such as the 0 in the second example, gives
		// "none".
		return id == 1 ? "name=Tom, age=20" : "none";
	}

	/**
	 * 用户总数
	 *
	 * @return 用户数
	 */
	@Desc("Counts the users")
	@Output("count")
	@Example({ @IO(outPut = "2") })
	@ClientType
	public int count() {
		// This fixed count matches the example output "2". The bare @ClientType above falls back
		// to its default, which the test reads as HTML.
		return 2;
	}

}
