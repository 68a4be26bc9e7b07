package cece.shar.xingzuo.entity;

public class PolicyModel  {
    /**
     * Compare code with these constants; 200 means success, 0 failure, 1 that the user already
     * exists.
     */
    public static final int ERRORCODE = 0;  // 失败
    public static final int USEREXISTCODE = 1;  //用户存在
    public static final int SUCCESSCODE = 200; //成功
    public int code;       //code int 结果码
    public String msg;     // msg String 消息说明
    public Obj obj;        //obj
    public static class Obj{
        public String privContent;   // privContent String 隐私政策
    }

}
